/*
 * Does the whole FLEET_PURCHASE_RESTRICTION_CHECK step inside onEnter. It goes on to
 * ONLINE_AUTHORIZATION whenever the check cannot run (no mapping repository, no line items, no
 * DF32 tag) or finds nothing. Matching DF32 flags against line items is left to
 * FleetPurchaseRestrictionChecker through the repository. After a violation, the next state
 * depends on whether the contact card slot is already empty.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.CancellationPhase
import com.stripe.hardware.emv.TlvMap.Companion.toTlvMap
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.transaction.fleet.FleetProductMappingRepository
import com.stripe.transaction.fleet.FleetPurchaseRestrictionChecker

/**
 * Checks the order basket against the fleet card's purchase-restriction flags (EMV DF32) and,
 * if any line item is prohibited, ends sale collection with [FleetPurchaseRestrictionViolatedEvent].
 */
class FleetPurchaseRestrictionCheckHandler(
    timer: PaymentCollectionStateTimer,
    private val logger: PaymentCollectionLogger,
    private val fleetProductMappingRepository: FleetProductMappingRepository?
) : PaymentCollectionStateHandler(
    PaymentCollectionState.FLEET_PURCHASE_RESTRICTION_CHECK,
    timer,
    logger
) {

    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)
        // With no data, the handler stays in this state without transitioning.
        if (current == null) return

        // Copying the nullable property into a local lets the null check below smart-cast it for
        // the checker call.
        val repository = fleetProductMappingRepository
        if (repository == null) {
            logger.w("Fleet purchase restriction check skipped: no mapping repository bound")
            transitionTo(PaymentCollectionState.ONLINE_AUTHORIZATION, "No fleet product mapping available.")
            return
        }

        val lineItems = current.fleetLineItems
        // A null list and an empty list are both treated as having no basket.
        if (lineItems.isNullOrEmpty()) {
            logger.d("Fleet purchase restriction check skipped: no basket to check")
            transitionTo(PaymentCollectionState.ONLINE_AUTHORIZATION, "No line items to check.")
            return
        }

        val df32Hex = current.onlineAuthorizationData?.toTlvMap()?.get("DF32")
        if (df32Hex == null) {
            // No restriction flags in the card's response: nothing to enforce.
            logger.d("Fleet purchase restriction check skipped: no DF32 data in TLV")
            transitionTo(PaymentCollectionState.ONLINE_AUTHORIZATION, "No DF32 tag present, proceeding to online auth.")
            return
        }

        logger.d(
            "Fleet purchase restriction check",
            "df32Hex" to df32Hex,
            "lineItemCount" to lineItems.size
        )

        // An empty result means no line item is prohibited by the DF32 flags.
        val restrictedItems = FleetPurchaseRestrictionChecker.findRestrictedItems(
            df32Hex,
            lineItems,
            repository
        )

        if (restrictedItems.isNotEmpty()) {
            logger.w(
                "Fleet purchase restrictions violated",
                "restrictedCount" to restrictedItems.size,
                "restrictedTypes" to restrictedItems.map { it.productType }
            )
            // The restricted items are saved on the data before the event that carries them is
            // yielded.
            updateDataWithoutCallback(current.copy(restrictedFleetLineItems = restrictedItems))
            yieldEvent(FleetPurchaseRestrictionViolatedEvent(restrictedItems))
            // The violation is recorded as a cancellation for stage event logging.
            stageEventLogger.onCancel(current)
            if (current.cardSlotState == ContactCardSlotState.EMPTY) {
                // The card is already out, so end the transaction here.
                yieldEvent(StopReaderEvent(CancellationPhase.AUTH))
                transitionTo(PaymentCollectionState.FINISHED, "Fleet purchase restrictions violated.")
            } else {
                // With a card still in the slot, collection moves to COLLECTION_COMPLETE without a
                // StopReaderEvent or a reason string.
                transitionTo(PaymentCollectionState.COLLECTION_COMPLETE)
            }
        } else {
            logger.d("Fleet purchase restriction check passed, proceeding to online authorization")
            transitionTo(PaymentCollectionState.ONLINE_AUTHORIZATION, "Fleet purchase restrictions satisfied.")
        }
    }
}
