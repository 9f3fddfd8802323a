/*
 * Describes the four gift card operations the SDK can run (reload, activate, cash out and check
 * balance). Each one carries a brand, an optional onBehalfOf value and a customer cancellation
 * flag, and its operation type is fixed by its subtype. Only Reload and Activate carry an amount.
 * toPaymentMethodCollectionType turns any action into the GiftCard collection type, and fills in a
 * zero USD amount for the subtypes that have none.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.giftcard

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.transaction.PaymentMethodCollectionType

/**
 * Gift card action to be consumed by the SDK.
 *
 * Typically, this will be the parameters needed for a gift card operation.
 */
internal sealed interface GiftCardAction {
    val giftCardBrand: GiftCardBrand
    val onBehalfOf: String?
    val enableCustomerCancellation: Boolean
    val operationType: GiftCardOperationType

    data class Reload(
        val amount: Amount,
        override val giftCardBrand: GiftCardBrand,
        override val onBehalfOf: String? = null,
        override val enableCustomerCancellation: Boolean = false,
    ) : GiftCardAction {
        /**
         * The operation type is set in the body rather than the constructor, so each subtype
         * always reports its own type and callers cannot override it.
         */
        override val operationType: GiftCardOperationType = GiftCardOperationType.RELOAD
    }

    data class Activate(
        val amount: Amount,
        override val giftCardBrand: GiftCardBrand,
        override val onBehalfOf: String? = null,
        override val enableCustomerCancellation: Boolean = false,
    ) : GiftCardAction {
        override val operationType: GiftCardOperationType = GiftCardOperationType.ACTIVATE
    }

    data class Cashout(
        override val giftCardBrand: GiftCardBrand,
        override val onBehalfOf: String? = null,
        override val enableCustomerCancellation: Boolean = false,
    ) : GiftCardAction {
        override val operationType: GiftCardOperationType = GiftCardOperationType.CASHOUT
    }

    data class CheckBalance(
        override val giftCardBrand: GiftCardBrand,
        override val onBehalfOf: String? = null,
        override val enableCustomerCancellation: Boolean = false,
    ) : GiftCardAction {
        override val operationType: GiftCardOperationType = GiftCardOperationType.CHECK_BALANCE
    }

    /**
     * Builds the collection type from this action's fields, so every operation goes through the
     * same payment method collection path.
     */
    fun toPaymentMethodCollectionType(): PaymentMethodCollectionType.GiftCard {
        // The when is exhaustive over the sealed interface, so adding a subtype will not compile
        // until it gets a branch here. Cashout and CheckBalance have no amount field, so they get
        // a placeholder of value 0 in USD.
        val amount = when (this) {
            is Activate -> amount
            is Reload -> amount
            is Cashout, is CheckBalance -> Amount(
                value = 0L,
                currency = CurrencyCode.USD,
            )
        }
        // Brand, operation type, onBehalfOf and the cancellation flag are passed through
        // unchanged; only the amount is derived.
        return PaymentMethodCollectionType.GiftCard(
            amount = amount,
            operationType = operationType,
            brand = giftCardBrand,
            onBehalfOf = onBehalfOf,
            enableCustomerCancellation = enableCustomerCancellation,
        )
    }
}
