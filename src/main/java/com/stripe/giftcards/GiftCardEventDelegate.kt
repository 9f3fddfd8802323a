package com.stripe.giftcards

import com.stripe.currency.Amount

/** The reader and screen side of a gift-card operation, driven by the state machine's handlers. */
interface GiftCardEventDelegate {
    fun configureReaderForSwipe()

    fun showSwipePrompt(brand: GiftCardBrand, prompt: GiftCardSwipePrompt, enableCustomerCancellation: Boolean)

    fun showProcessing(data: GiftCardOperationData)

    fun showNumberEntry(model: GiftCardManualEntryModel)

    fun showPinEntry(model: GiftCardManualEntryModel)

    fun requestExecuteOperation(
        collectionData: GiftCardCollectionData,
        operationType: GiftCardOperationType,
        brand: GiftCardBrand,
        amount: Amount?,
    )
}
