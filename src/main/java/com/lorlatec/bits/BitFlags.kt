package com.lorlatec.bits

/**
 * A byte of status flags that are only ever set (bits numbered as in EMV).
 */
class BitFlags {
    var value: Int = 0
        private set

    enum class Bit(val mask: Int) {
        FIRST(0x01), SECOND(0x02), THIRD(0x04), FOURTH(0x08),
        FIFTH(0x10), SIXTH(0x20), SEVENTH(0x40), EIGHTH(0x80)
    }

    /** Sets the bit; true when it was not set before. */
    fun setBit(bit: Bit): Boolean {
        val changed = value and bit.mask == 0
        value = value or bit.mask
        return changed
    }
}
