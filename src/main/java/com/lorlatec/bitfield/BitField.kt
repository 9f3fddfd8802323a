package com.lorlatec.bitfield

import com.sdk.data.ByteField

/**
 * A bit-mapped field of the given size read from bytes (null reads as all bits clear).
 */
abstract class BitField(bytes: ByteArray?, size: Int) : ByteField(bytes, size)
