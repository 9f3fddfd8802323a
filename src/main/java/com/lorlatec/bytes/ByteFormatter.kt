package com.lorlatec.bytes

/**
 * Bytes as upper-case hex.
 */
object ByteFormatter {
    @JvmStatic
    fun format(bytes: ByteArray): String = com.sdk.util.ByteConversions.toHex(bytes)
}
