package com.stripe.transaction

import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.OfflineDetails

/**
 * What the reader collects a payment method for.
 */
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
}
