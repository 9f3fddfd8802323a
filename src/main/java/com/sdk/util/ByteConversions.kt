package com.sdk.util

/**
 * Byte array conversions.
 */
object ByteConversions {
    /** Upper-case hex, two digits per byte. */
    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }

    /** Big-endian unsigned value of the bytes (the last eight count). */
    @JvmStatic
    fun toLong(bytes: ByteArray): Long = bytes.fold(0L) { value, b -> value shl 8 or (b.toLong() and 0xFF) }
}
