package com.lorlatec.bits

/**
 * One byte of a bit-mapped EMV field (TTQ, capabilities, form factor ...), read and written bit by
 * bit. Bits are numbered as in EMV: FIRST is the least significant, EIGHTH the most significant.
 */
class ByteInfo(private var value: Byte) {

    constructor() : this(0)

    enum class Bit(val mask: Int) {
        FIRST(0x01), SECOND(0x02), THIRD(0x04), FOURTH(0x08),
        FIFTH(0x10), SIXTH(0x20), SEVENTH(0x40), EIGHTH(0x80)
    }

    infix fun hasBit(bit: Bit): Boolean = value.toInt() and bit.mask != 0

    fun isBitSet(bit: Bit): Boolean = hasBit(bit)

    fun isSet(bit: Bit): Boolean = hasBit(bit)

    fun setBit(bit: Bit, set: Boolean) {
        value = (if (set) value.toInt() or bit.mask else value.toInt() and bit.mask.inv()).toByte()
    }

    fun copy(): ByteInfo = ByteInfo(value)

    fun duplicate(): ByteInfo = copy()

    fun toByteArray(): ByteArray = byteArrayOf(value)

    /** Clears every bit. */
    fun reset() {
        value = 0
    }

    override fun equals(other: Any?): Boolean = other is ByteInfo && other.value == value

    override fun hashCode(): Int = value.toInt()

    override fun toString(): String = "%02X".format(value)
}
