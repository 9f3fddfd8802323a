package com.stripe.transaction.fleet

/** The line items of the order that the collection [collectionId] pays for. */
internal data class FleetBasket(val collectionId: String, val lineItems: List<FleetLineItem>)
