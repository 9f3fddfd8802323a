package com.lorlatec.bytes

import com.s.ep.Payload

/**
 * Hex text as bytes (either case).
 */
object ByteParser {
    @JvmStatic
    fun parse(hex: String): ByteArray = Payload.parse(hex).bytes()
}
