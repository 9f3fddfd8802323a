/*
 * Holds a line item's total tax amount, serializable through both kotlinx.serialization and Java
 * serialization.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

@Serializable
data class LineItemTax(
    val totalTaxAmount: Long
) : java.io.Serializable
