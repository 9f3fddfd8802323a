package com.stripe.giftcards

/** Sets the reader up for a swipe, and waits until the reader says it is waiting for the card. */
internal class ConfigureReaderHandler(
    eventDelegate: GiftCardEventDelegate,
) : GiftCardOperationStateHandler(GiftCardOperationState.CONFIGURE_READER, eventDelegate) {

    override fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) {
        if (current == null) return
        eventDelegate.configureReaderForSwipe()
    }

    override fun onProcessDataUpdate(new: GiftCardOperationData, old: GiftCardOperationData?) {
        if (new.isWaitingForCard) {
            transitionTo(GiftCardOperationState.AWAITING_CARD_SWIPE)
        }
    }
}
