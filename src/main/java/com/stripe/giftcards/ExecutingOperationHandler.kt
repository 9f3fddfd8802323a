/*
 * On entering execution, picks the card data to use, preferring a manually entered number with PIN
 * entry complete over swiped track data that has both a non-blank encryptedTrack2 and ksn. With
 * usable data it shows processing and asks the event delegate to run the operation; otherwise it
 * marks a bad swipe and returns to reader configuration.
 */
package com.stripe.giftcards

internal class ExecutingOperationHandler(
    eventDelegate: GiftCardEventDelegate,
) : GiftCardOperationStateHandler(GiftCardOperationState.EXECUTING_OPERATION, eventDelegate) {

    override fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) {
        super.onEnter(current, from)
        current?.let {
            val cardNumber = it.cardNumber
            val encryptedTrackData = it.encryptedTrackData
            val collectionData = when {
                // A number wins even when track data is present, and the isNullOrBlank check also
                // smart-casts cardNumber to non-null for ManualEntry.
                !cardNumber.isNullOrBlank() && it.pinEntryComplete ->
                    GiftCardCollectionData.ManualEntry(
                        cardNumber = cardNumber,
                        pin = it.pin,
                    )
                encryptedTrackData?.encryptedTrack2?.isNotBlank() == true &&
                    encryptedTrackData.ksn.isNotBlank() -> encryptedTrackData
                else -> null
            }
            if (collectionData == null) {
                // No usable card data: flag a bad swipe and go back to configuring the reader
                updateDataWithoutCallback(
                    it.copy(
                        isWaitingForCard = false,
                        swipeError = GiftCardSwipeError.BAD_SWIPE,
                        encryptedTrackData = null,
                    )
                )
                transitionTo(GiftCardOperationState.CONFIGURE_READER)
            } else {
                // Show processing UI, then ask the delegate to execute the operation
                eventDelegate.showProcessing(it)
                eventDelegate.requestExecuteOperation(
                    collectionData = collectionData,
                    operationType = it.operationType,
                    brand = it.brand,
                    amount = it.loadAmount,
                )
            }
        }
    }
}
