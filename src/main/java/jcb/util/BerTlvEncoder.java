/*
 * Builds BER-TLV bytes from hex-string tag and value maps, wrapping each DataObjectList in a
 * dolTlvTag element inside one outer objectTlvTag element. encodedSize and lengthFieldSize work
 * out the sizes first, so each ByteBuffer is allocated from them and then filled in tag, length,
 * value order. A separate process-id lookup keeps its cache in the static fields processId and
 * counter.
 */
package jcb.util;

import common.emv.configuration.DataObjectList;
import common.emv.util.BerTlv;
import common.emv.util.HexUtil;
import common.emv.util.Tag;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public class BerTlvEncoder {
    public static int processId;
    public static int counter;

    /**
     * Returns null for a null list; because sizes are computed beforehand, the whole backing array
     * of the buffer is returned.
     */
    public static byte[] encode(List<DataObjectList> dataObjectLists, String objectTlvTag, String dolTlvTag) {
        if (dataObjectLists == null) {
            return null;
        }
        int totalEncodedSize = 0;
        for (DataObjectList entry : dataObjectLists) {
            int encodedSize = encodedSize(entry);
            // Each inner element costs its tag bytes (hex length halved), its length field and its
            // content.
            totalEncodedSize += dolTlvTag.length() / 2 + lengthFieldSize(encodedSize) + encodedSize;
        }
        ByteBuffer buffer = ByteBuffer.allocate(objectTlvTag.length() / 2 + lengthFieldSize(totalEncodedSize) + totalEncodedSize);
        buffer.put(new Tag(HexUtil.decode(objectTlvTag)).getBytes());
        // After the outer tag is written, remaining holds the length field plus the content, so
        // subtracting each candidate field size gives the content length to encode.
        int remaining = buffer.remaining();
        if (remaining - 1 < 127) {
            buffer.put(BerTlv.encodeLength(remaining - 1));
        } else if (remaining - 2 <= 255) {
            buffer.put(BerTlv.encodeLength(remaining - 2));
        } else if (remaining - 3 <= 65535) {
            buffer.put(BerTlv.encodeLength(remaining - 3));
        } else if (remaining - 4 <= 16777215) {
            buffer.put(BerTlv.encodeLength(remaining - 4));
        } else {
            buffer.put(BerTlv.encodeLength(remaining - 5));
        }
        Tag tag = new Tag(HexUtil.decode(dolTlvTag));
        for (DataObjectList dataObjectList : dataObjectLists) {
            byte[] encoded = encode(dataObjectList);
            buffer.put(tag.getBytes());
            buffer.put(BerTlv.encodeLength(encoded.length));
            buffer.put(encoded);
        }
        return buffer.array();
    }

    /**
     * Gives the byte count of a BER length field for a content length; for example, 200 gives 2
     * and 70000 gives 4.
     */
    public static int lengthFieldSize(int encodedSize) {
        if (encodedSize < 127) {
            return 1;
        }
        if (encodedSize <= 255) {
            return 2;
        }
        if (encodedSize <= 65535) {
            return 3;
        }
        if (encodedSize <= 16777215) {
            return 4;
        }
        return 5;
    }

    public static int encodedSize(DataObjectList dataObjectList) {
        int totalSize = 0;
        for (Map.Entry<String, String> entry : dataObjectList.entrySet()) {
            // Keys and values are hex strings with two characters per byte, so "9F02" with
            // "000000001000" costs 2+1+6=9 bytes.
            int tagSize = entry.getKey().length() / 2;
            int valueSize = entry.getValue().length() / 2;
            totalSize += tagSize + lengthFieldSize(valueSize) + valueSize;
        }
        return totalSize;
    }

    public static byte[] encode(DataObjectList dataObjectList) {
        if (dataObjectList == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate(encodedSize(dataObjectList));
        for (Map.Entry<String, String> entry : dataObjectList.entrySet()) {
            Tag tag = new Tag(HexUtil.decode(entry.getKey()));
            byte[] value = HexUtil.decode(entry.getValue());
            buffer.put(tag.getBytes());
            buffer.put(BerTlv.encodeLength(value.length));
            buffer.put(value);
        }
        return buffer.array();
    }

    /**
     * Reads the pid again when counter is a multiple of 6934004, which includes the first call at
     * zero; otherwise returns the cached value.
     */
    public static int currentProcessId() {
        int i = counter % 6934004;
        counter++;
        if (i != 0) {
            return processId;
        }
        return processId = android.os.Process.myPid();
    }
}
