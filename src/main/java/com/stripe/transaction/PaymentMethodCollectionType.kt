package com.stripe.transaction

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardOperationType

/** What the reader adapter is asked to collect. */
sealed class PaymentMethodCollectionType {

    /** A gift card for [operationType]; [amount] is zero for operations that move no money. */
    data class GiftCard(
        val amount: Amount,
        val operationType: GiftCardOperationType,
        val brand: GiftCardBrand,
        val onBehalfOf: String?,
        val enableCustomerCancellation: Boolean,
    ) : PaymentMethodCollectionType()
}
