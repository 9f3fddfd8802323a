/*
 * Describes one sold item for kotlinx and Java serialization; productName, unitCost and quantity
 * are required, and every other field defaults to null.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

@Serializable
data class LineItem(
    val id: String? = null,
    val productName: String,
    val unitCost: Long,
    val quantity: Long,
    val productCode: String? = null,
    val unitOfMeasure: String? = null,
    val discountAmount: Long? = null,
    val tax: LineItemTax? = null,
    val paymentMethodOptions: LineItemPaymentMethodOptions? = null
) : java.io.Serializable
