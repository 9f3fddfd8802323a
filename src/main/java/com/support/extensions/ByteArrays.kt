package com.support.extensions

/**
 * Byte arrays as text.
 */
object ByteArrays {
    /** Upper-case hex. */
    @JvmStatic
    fun format(bytes: ByteArray): String = com.sdk.util.ByteConversions.toHex(bytes)
}
