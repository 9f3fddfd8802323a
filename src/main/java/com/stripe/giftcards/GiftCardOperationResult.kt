package com.stripe.giftcards

import com.stripe.currency.Amount

/** How a gift-card operation ended. */
sealed class GiftCardOperationResult {
    abstract val operationType: GiftCardOperationType

    /** The operation went through; [balance] is the card's balance after it, when known. */
    data class Success(
        override val operationType: GiftCardOperationType,
        val balance: Amount?,
    ) : GiftCardOperationResult()

    /** Outside the state machine, failures come while the operation is being executed. */
    data class Failure(
        val reason: GiftCardOperationFailureReason,
        val failedAtState: GiftCardOperationState = GiftCardOperationState.EXECUTING_OPERATION,
        override val operationType: GiftCardOperationType,
    ) : GiftCardOperationResult()
}

/** Why a gift-card operation failed; [declineCode] is the payment service's code for the reason. */
enum class GiftCardOperationFailureReason(val declineCode: String? = null) {
    SWIPE_TIMEOUT,
    DEVICE_FAILURE,
    HARDWARE_CANCELLED,
    GIFT_CARD_CREATION_FAILED,
    INSUFFICIENT_FUNDS("insufficient_funds"),
    INVALID_ACCOUNT("invalid_account"),
    INCORRECT_PIN("incorrect_pin"),
    EXPIRED_CARD("expired_card"),
    INVALID_AMOUNT("invalid_amount"),
    UNKNOWN,
}

/** The reason for this decline code, or null for no code or one without a reason of its own. */
fun String?.toGiftCardOperationFailureReason(): GiftCardOperationFailureReason? =
    this?.let { code -> GiftCardOperationFailureReason.entries.firstOrNull { it.declineCode == code } }
