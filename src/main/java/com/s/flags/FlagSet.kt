package com.s.flags

import com.s.encoding.ByteEncoder

/** A set of flag bytes, written out in hex. */
class FlagSet(private val bytes: ByteArray = ByteArray(0)) {
    fun toHexString(): String = ByteEncoder.encode(bytes)
}
