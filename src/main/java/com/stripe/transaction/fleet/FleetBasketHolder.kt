package com.stripe.transaction.fleet

import com.stripe.stripeterminal.kotlinx.atomicfu.AtomicFU
import com.stripe.stripeterminal.kotlinx.atomicfu.AtomicRef

/**
 * Holds the most recent basket captured for a fleet checkout, keyed by its collection ID.
 * Single-slot, guarded by AtomicRef.
 */
internal class FleetBasketHolder {
    private val basket: AtomicRef<FleetBasket?> = AtomicFU.atomic<FleetBasket?>(null)

    fun set(
        collectionId: String,
        lineItems: List<FleetLineItem>
    ) {
        // Overwrites any earlier basket, whatever its collection ID.
        basket.value = FleetBasket(collectionId, lineItems)
    }

    /**
     * Claims the basket for the given collection ID, if it matches what was stored.
     * Returns line items (and clears the slot) if the IDs match, null otherwise.
     */
    fun take(collectionId: String?): List<FleetLineItem>? {
        if (collectionId == null) return null
        val snapshot = basket.value ?: return null
        // A mismatched or null ID leaves the stored basket in place.
        if (snapshot.collectionId != collectionId) return null
        // Clear the slot if it still holds this basket
        basket.compareAndSet(snapshot, null)
        // Items are returned even if compareAndSet fails, so a basket stored meanwhile by set is
        // not cleared.
        return snapshot.lineItems
    }

    fun clear() {
        basket.value = null
    }
}
