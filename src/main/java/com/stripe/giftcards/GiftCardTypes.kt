package com.stripe.giftcards

/** The tag of the gift-card flow's log lines. */
const val GIFT_CARD_LOGGING_TAG = "GiftCard"

/** The gift-card processors whose cards the reader reads: the same brands as the public model's. */
typealias GiftCardBrand = com.stripe.stripeterminal.external.models.GiftCardBrand

enum class GiftCardOperationType { ACTIVATE, RELOAD, CASHOUT, CHECK_BALANCE }

/** A gift card as the payment service holds it. */
data class GiftCard(val id: String)

/** The payment service could not create the gift card that an operation needs. */
class GiftCardCreationException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** What the number and PIN entry screens show. */
data class GiftCardManualEntryModel(
    val brand: GiftCardBrand,
    val operationType: GiftCardOperationType,
    val enableCustomerCancellation: Boolean,
)
