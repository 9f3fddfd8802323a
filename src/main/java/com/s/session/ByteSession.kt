package com.s.session

import com.s.encoding.ByteEncoder

/** A session's data bytes, written out in hex. */
class ByteSession(private val bytes: ByteArray = ByteArray(0)) {
    fun toHexString(): String = ByteEncoder.encode(bytes)
}
