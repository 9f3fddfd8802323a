package com.lorlatec.afl

/**
 * The layout of an AFL entry (4 bytes): SFI in the top five bits of the first byte (its READ
 * RECORD P2 is SFI << 3 | 4), then the first and last record and the count of records for
 * offline data authentication.
 */
class AflLayout {
    @JvmField val entrySize = 4
    @JvmField val firstByteShift = 3
    @JvmField val firstByteMask = 0xF8
    @JvmField val firstByteBits = 0x04
    @JvmField val secondByteOffset = 1
    @JvmField val thirdByteOffset = 2
    @JvmField val fourthByteOffset = 3
}
