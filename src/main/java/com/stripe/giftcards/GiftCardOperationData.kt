package com.stripe.giftcards

import com.stripe.currency.Amount

/** Everything a gift-card operation has gathered so far; [result] is set once it has ended. */
data class GiftCardOperationData(
    val operationType: GiftCardOperationType,
    val brand: GiftCardBrand,
    val loadAmount: Amount?,
    val enableCustomerCancellation: Boolean,
    val isWaitingForCard: Boolean = false,
    val swipeError: GiftCardSwipeError? = null,
    val encryptedTrackData: GiftCardCollectionData.EncryptedTrackData? = null,
    val manualEntryRequested: Boolean = false,
    val cardNumber: String? = null,
    val pin: String? = null,
    val pinEntryComplete: Boolean = false,
    val result: GiftCardOperationResult? = null,
    val isMerchantCancelled: Boolean = false,
)
