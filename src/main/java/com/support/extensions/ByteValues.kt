package com.support.extensions

import com.s.dx.toUnsignedInt

/**
 * Byte values as numbers.
 */
object ByteValues {
    /** The unsigned value: 0x80 -> 128. */
    @JvmStatic
    fun toInt(value: Byte): Int = value.toUnsignedInt()
}
