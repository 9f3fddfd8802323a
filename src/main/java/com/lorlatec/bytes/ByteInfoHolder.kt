package com.lorlatec.bytes

import com.lorlatec.bitfield.BitField

/**
 * A bit-mapped field of the given size read from bytes (null reads as all bits clear).
 */
abstract class ByteInfoHolder(bytes: ByteArray?, size: Int) : BitField(bytes, size)
