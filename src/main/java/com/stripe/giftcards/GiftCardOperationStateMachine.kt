package com.stripe.giftcards

import com.stripe.currency.Amount

/** Runs one gift-card operation; the reader adapter feeds the reader's events in. */
interface GiftCardOperationStateMachine {
    /** True from the start of an operation until [reset]. */
    val isActive: Boolean

    fun reset()

    fun startOperation(
        operationType: GiftCardOperationType,
        brand: GiftCardBrand,
        amount: Amount?,
        enableCustomerCancellation: Boolean,
    )

    fun onWaitingForCardSwipe()

    fun onMagStripeSwipe(encryptedTrackData: GiftCardCollectionData.EncryptedTrackData)

    fun onManualEntryRequested()

    fun onGiftCardNumberEntered(number: String)

    fun onGiftCardPinEntered(pin: String?)

    fun onOperationComplete(result: GiftCardOperationResult)

    fun onSwipeTimeout()

    fun onSwipeError(error: GiftCardSwipeError)

    fun onDeviceFailure()

    fun notifyMerchantCancel()

    fun notifyHardwareCancel()
}
