package com.lorlatec.util

import com.s.ep.Payload

/** Hex text and digit views of packed numbers such as a PAN. */
object HexStrings {
    /** Upper-case hex of the bytes. */
    @JvmStatic
    fun toHex(bytes: ByteArray): String = Payload.wrap(bytes).toHex()

    /** The digits of packed data, one a byte: 54 13 gives 5, 4, 1, 3. */
    @JvmStatic
    fun compact(bytes: ByteArray): ByteArray =
        ByteArray(bytes.size * 2) { i -> (bytes[i / 2].toInt() shr (if (i % 2 == 0) 4 else 0) and 0x0F).toByte() }
}
