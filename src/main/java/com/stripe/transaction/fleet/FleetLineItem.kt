package com.stripe.transaction.fleet

/**
 * Platform-agnostic representation of a fleet product line item.
 */
data class FleetLineItem(
    val productCode: String? = null,
    val productName: String? = null,
    val productType: String? = null,
)
