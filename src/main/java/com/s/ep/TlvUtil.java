package com.s.ep;

import com.sdk.tlv.TlvParser;
import com.zalratec.bytes.ByteUtils;

import java.util.Arrays;

/**
 * BER-TLV field readers: tag bytes, the size of a length field and the length it holds.
 */
public final class TlvUtil {
    private TlvUtil() {
    }

    /**
     * The tag starting at offset: one byte, or more when its low five bits are all set, each next
     * byte following while its top bit is set (9F 02, 5F 81 01).
     */
    public static Payload readTag(byte[] data, int offset) {
        int end = Math.min(offset + TlvParser.tagLength(data, offset), data.length);
        return Payload.wrap(Arrays.copyOfRange(data, offset, end));
    }

    /** One byte for lengths below 128, else 1 plus the count given in the low seven bits. */
    public static int lengthFieldSize(byte first) {
        return (first & 0x80) == 0 ? 1 : 1 + (first & 0x7F);
    }

    /** The length held by the length field at offset; a field running past the data reads as 0. */
    public static long readLength(byte[] data, int offset) {
        return TlvParser.valueLength(Arrays.copyOfRange(data, offset, data.length), true).getLength();
    }

    /** Big-endian value of the tag bytes (at most four). */
    public static int tagToInt(byte[] tag) {
        return ByteUtils.toInt(tag);
    }
}
