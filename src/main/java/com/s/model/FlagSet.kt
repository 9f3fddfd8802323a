package com.s.model

/**
 * The flags of a byte (FIRST is the most significant bit); no byte means no flag set.
 */
class FlagSet @JvmOverloads constructor(private val value: Byte? = null) {

    enum class Flag(val mask: Int) { FIRST(0x80), SECOND(0x40), THIRD(0x20), FOURTH(0x10) }

    fun isSet(flag: Flag): Boolean = value != null && value.toInt() and flag.mask != 0
}
