package com.galvevik.indicator

/**
 * A byte of result flags the kernel reports (bits numbered as in EMV, EIGHTH the most significant).
 */
class Indicator {
    var value: Int = 0
        private set

    enum class Bit(val mask: Int) {
        FIRST(0x01), SECOND(0x02), THIRD(0x04), FOURTH(0x08),
        FIFTH(0x10), SIXTH(0x20), SEVENTH(0x40), EIGHTH(0x80)
    }

    fun setBit(bit: Bit, set: Boolean) {
        value = if (set) value or bit.mask else value and bit.mask.inv()
    }

    fun isSet(bit: Bit): Boolean = value and bit.mask != 0
}
