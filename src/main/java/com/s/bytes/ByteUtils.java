package com.s.bytes;

/** Unsigned big-endian integers in byte arrays. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The low length bytes of value, big-endian. */
    public static byte[] intToBytes(int value, int length) {
        byte[] bytes = new byte[length];
        for (int i = length - 1; i >= 0; i--, value >>>= 8) {
            bytes[i] = (byte) value;
        }
        return bytes;
    }

    /** The bytes as an unsigned big-endian number (at most 4 bytes). */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = value << 8 | (b & 0xFF);
        }
        return value;
    }
}
