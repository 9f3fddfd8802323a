package com.zalratec.bytes;

/** Unsigned, big-endian views of byte arrays. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /**
     * Compares length bytes of a from aOffset with length bytes of b from bOffset as unsigned
     * big-endian numbers: 1 if a's are greater, -1 if smaller, 0 if equal.
     */
    public static int compare(byte[] a, int aOffset, byte[] b, int bOffset, int length) {
        for (int i = 0; i < length; i++) {
            int x = a[aOffset + i] & 0xFF;
            int y = b[bOffset + i] & 0xFF;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /** The bytes as a big-endian number (at most 4 bytes), such as a tag. */
    public static int toInt(byte[] bytes) {
        return (int) toLong(bytes);
    }

    /** The bytes as an unsigned big-endian number (at most 8 bytes). */
    public static long toLong(byte[] bytes) {
        long value = 0;
        for (byte b : bytes) {
            value = value << 8 | (b & 0xFF);
        }
        return value;
    }
}
