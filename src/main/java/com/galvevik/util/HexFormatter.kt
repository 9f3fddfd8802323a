package com.galvevik.util

/**
 * Bytes as upper-case hex.
 */
object HexFormatter {
    @JvmStatic
    fun toHex(bytes: ByteArray): String = com.sdk.util.ByteConversions.toHex(bytes)
}
