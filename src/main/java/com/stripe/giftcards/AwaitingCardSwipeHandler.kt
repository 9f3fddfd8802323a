/*
 * On entry, shows a swipe prompt built from the current data; on each data update, reprompts when
 * TRY_AGAIN newly appears, then moves to operation execution once swiped track data arrives with
 * no wait pending, or to manual number entry when requested.
 */
package com.stripe.giftcards

internal class AwaitingCardSwipeHandler(
    eventDelegate: GiftCardEventDelegate,
) : GiftCardOperationStateHandler(GiftCardOperationState.AWAITING_CARD_SWIPE, eventDelegate) {

    override fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) {
        super.onEnter(current, from)
        current?.let {
            eventDelegate.showSwipePrompt(
                it.brand,
                it.swipeError.toSwipePrompt(),
                it.enableCustomerCancellation,
            )
        }
    }

    override fun onProcessDataUpdate(
        new: GiftCardOperationData,
        old: GiftCardOperationData?
    ) {
        // Checking the old error shows the retry prompt once per change, not on every later update
        // still carrying TRY_AGAIN.
        if (new.swipeError == GiftCardSwipeError.TRY_AGAIN && old?.swipeError != new.swipeError) {
            eventDelegate.showSwipePrompt(
                new.brand,
                GiftCardSwipePrompt.TRY_AGAIN,
                new.enableCustomerCancellation,
            )
        }

        if (new.encryptedTrackData != null && !new.isWaitingForCard) {
            // Track data has been swiped; move on to executing the operation
            transitionTo(GiftCardOperationState.EXECUTING_OPERATION)
        }

        if (new.manualEntryRequested) {
            transitionTo(GiftCardOperationState.MANUAL_ENTRY_NUMBER)
        }
    }
}
