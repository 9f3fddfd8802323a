package com.lorlatec.util

import com.s.dx.toNibbles

/** Hex text and digit views of packed numbers such as a PAN. */
object HexStrings {
    /** Upper-case hex of the bytes. */
    @JvmStatic
    fun toHex(bytes: ByteArray): String = com.sdk.util.ByteConversions.toHex(bytes)

    /** The digits of packed data, one a byte: 54 13 gives 5, 4, 1, 3. */
    @JvmStatic
    fun compact(bytes: ByteArray): ByteArray = bytes.toNibbles()
}
