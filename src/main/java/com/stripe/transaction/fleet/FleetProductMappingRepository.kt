package com.stripe.transaction.fleet

/** Maps a basket's product types to their purchase-restriction bits in a fleet card's DF32. */
abstract class FleetProductMappingRepository {
    /** Null for a product type that fleet cards don't restrict. */
    internal abstract fun lookup(productType: String): FleetProductBitPosition?
}
