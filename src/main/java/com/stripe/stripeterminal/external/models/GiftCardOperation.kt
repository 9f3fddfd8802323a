package com.stripe.stripeterminal.external.models

import com.stripe.currency.Amount

/** The gift-card processor that a gift-card operation goes to. */
enum class GiftCardBrand { GIVEX, SVS }

enum class GiftCardOperationType { ACTIVATION, RELOAD, CASHOUT, BALANCE_CHECK }

enum class GiftCardStatus { SUCCEEDED, FAILED }

/**
 * One operation on a gift card as the payment service recorded it; [balance] is the card's balance
 * after it, and [failureCode] says why a FAILED operation failed.
 */
data class GiftCardOperation(
    val id: String,
    val giftCardId: String,
    val livemode: Boolean,
    val created: Long,
    val completedAt: Long?,
    val onBehalfOf: String?,
    val status: GiftCardStatus,
    val balance: Amount?,
    val type: GiftCardOperationType,
    val failureCode: String?,
)
