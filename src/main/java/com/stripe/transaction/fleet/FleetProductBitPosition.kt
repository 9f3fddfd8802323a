package com.stripe.transaction.fleet

/**
 * Position of a fleet product within the DF32 byte array. For gasoline grades, [gasolineGradeBit]
 * indicates the bit position (1-8) within the gasoline grade byte (index 7).
 */
internal data class FleetProductBitPosition(
    val df32Byte: Int,
    val df32Bit: Int,
    val gasolineGradeBit: Int? = null
)
