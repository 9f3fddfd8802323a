package com.s.model

import com.s.context.TransactionAmount

/**
 * A money amount in major units (12.50) of a currency given by its ISO 4217 code (null when the
 * transaction's currency applies).
 */
class Amount @JvmOverloads constructor(
    val value: Double,
    val currency: String? = null,
) : TransactionAmount {
    fun isAtLeast(other: Double): Boolean = value >= other

    fun isZero(): Boolean = value == 0.0

    override fun equals(other: Any?): Boolean =
        other is Amount && other.value == value && other.currency == currency

    override fun hashCode(): Int = 31 * value.hashCode() + (currency?.hashCode() ?: 0)

    override fun toString(): String = if (currency == null) "$value" else "$value $currency"
}
