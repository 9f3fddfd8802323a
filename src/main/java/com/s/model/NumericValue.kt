package com.s.model

import java.math.BigDecimal
import java.math.RoundingMode

/** A number with the count of digits it keeps after the point; its text is what JSON gets. */
class NumericValue @JvmOverloads constructor(
    val value: Double = 0.0,
    val fractionDigits: Int = 0,
) {
    // Example: NumericValue(12.5, 2) -> "12.50".
    override fun toString(): String =
        BigDecimal.valueOf(value).setScale(fractionDigits, RoundingMode.HALF_UP).toPlainString()
}
