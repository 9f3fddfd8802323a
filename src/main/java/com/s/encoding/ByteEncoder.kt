package com.s.encoding

import com.s.dx.toHex

/** Bytes as text for JSON: two uppercase hex digits a byte. */
object ByteEncoder {
    @JvmStatic
    fun encode(bytes: ByteArray): String = bytes.joinToString("") { it.toHex() }
}
