package com.stripe.transaction

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.stripeterminal.external.models.OfflineDetails

/** What the reader adapter is asked to collect. */
sealed class PaymentMethodCollectionType {

    /** A card for [paymentIntentId], showing [amount] to the customer. */
    data class Payment(
        val paymentIntentId: String,
        val amount: Amount,
        val enableCustomerCancellation: Boolean,
    ) : PaymentMethodCollectionType()

    /** The card again, after the payment service asked for strong customer authentication. */
    data class StrongCustomerAuthentication(
        val paymentIntentId: String,
        val offlineDetails: OfflineDetails?,
        val amount: Amount,
        val requirement: Requirement,
        val enableCustomerCancellation: Boolean,
        val amountSurcharge: Amount?,
    ) : PaymentMethodCollectionType() {
        enum class Requirement { GENERIC }
    }

    /** A gift card for [operationType]; [amount] is zero for operations that move no money. */
    data class GiftCard(
        val amount: Amount,
        val operationType: GiftCardOperationType,
        val brand: GiftCardBrand,
        val onBehalfOf: String?,
        val enableCustomerCancellation: Boolean,
    ) : PaymentMethodCollectionType()
}
