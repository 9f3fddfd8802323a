package com.s.ep;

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
        int end = offset + com.sdk.tlv.TlvParser.tagLength(data, offset);
        return Payload.wrap(java.util.Arrays.copyOfRange(data, offset, Math.min(end, data.length)));
    }

    /** One byte for lengths below 128, else 1 plus the count given in the low seven bits. */
    public static int lengthFieldSize(byte first) {
        return (first & 0x80) == 0 ? 1 : 1 + (first & 0x7F);
    }

    /** The length held by the length field at offset; a field running past the data reads as far as it goes. */
    public static long readLength(byte[] data, int offset) {
        int first = data[offset] & 0xFF;
        if ((first & 0x80) == 0) {
            return first;
        }
        long length = 0;
        for (int i = 1; i <= (first & 0x7F) && offset + i < data.length; i++) {
            length = (length << 8) | (data[offset + i] & 0xFF);
        }
        return length;
    }

    /** Big-endian value of the tag bytes (at most four). */
    public static int tagToInt(byte[] tag) {
        return com.s.bytes.ByteUtils.bytesToInt(tag);
    }
}
