package com.stripe.giftcards

/** Asks for the card number; an accepted number moves on to the PIN. */
internal class ManualEntryNumberHandler(
    eventDelegate: GiftCardEventDelegate,
) : GiftCardOperationStateHandler(GiftCardOperationState.MANUAL_ENTRY_NUMBER, eventDelegate) {

    override fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) {
        current?.let { eventDelegate.showNumberEntry(manualEntryModel(it)) }
    }

    override fun onProcessDataUpdate(new: GiftCardOperationData, old: GiftCardOperationData?) {
        if (new.cardNumber != null) {
            transitionTo(GiftCardOperationState.MANUAL_ENTRY_PIN)
        }
    }
}

/** Asks for the PIN; once entry is complete (with or without a PIN) the operation is executed. */
internal class ManualEntryPinHandler(
    eventDelegate: GiftCardEventDelegate,
) : GiftCardOperationStateHandler(GiftCardOperationState.MANUAL_ENTRY_PIN, eventDelegate) {

    override fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) {
        current?.let { eventDelegate.showPinEntry(manualEntryModel(it)) }
    }

    override fun onProcessDataUpdate(new: GiftCardOperationData, old: GiftCardOperationData?) {
        if (new.pinEntryComplete) {
            transitionTo(GiftCardOperationState.EXECUTING_OPERATION)
        }
    }
}
