package com.s.bytes;

/** Unsigned big-endian integers in byte arrays. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The low length bytes of value, big-endian (a negative value gives zeros). */
    public static byte[] intToBytes(int value, int length) {
        return com.s.dx.ByteCodecKt.toBytes(value, length);
    }

    /** The bytes as an unsigned big-endian number (at most 4 bytes). */
    public static int bytesToInt(byte[] bytes) {
        return (int) com.sdk.util.ByteConversions.toLong(bytes);
    }
}
