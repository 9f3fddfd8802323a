package com.stripe.stripeterminal.internal.common.terminalsession.giftcard

import com.stripe.stripeterminal.external.models.GiftCardBrand
import java.io.Serializable

/**
 * A configuration object for a reload gift card action.
 *
 * @property amount The amount to reload the gift card with.
 * @property currency The currency code for the amount.
 * @property brand The gift card brand.
 * @property onBehalfOf The account the reload is performed on behalf of.
 * @property enableCustomerCancellation Whether the customer may cancel this reload.
 */
data class ReloadGiftCardConfiguration private constructor(
    val amount: Long?,
    val currency: String?,
    val brand: GiftCardBrand,
    val onBehalfOf: String?,
    val enableCustomerCancellation: Boolean,
) : Serializable {

    /**
     * Properties are readable but change only through the setters. Each setter returns the builder
     * so calls can be chained.
     */
    class Builder {
        var amount: Long? = null
            private set
        var currency: String? = null
            private set
        var brand: GiftCardBrand? = null
            private set
        var onBehalfOf: String? = null
            private set
        var enableCustomerCancellation: Boolean = false
            private set

        fun setAmount(value: Long?) = apply {
            this.amount = value
        }

        fun setCurrency(value: String?) = apply {
            this.currency = value
        }

        fun setBrand(value: GiftCardBrand) = apply {
            this.brand = value
        }

        fun setOnBehalfOf(value: String?) = apply {
            this.onBehalfOf = value
        }

        fun setEnableCustomerCancellation(value: Boolean) = apply {
            this.enableCustomerCancellation = value
        }

        fun build(): ReloadGiftCardConfiguration {
            // Amount and currency travel as a pair. Setting only one makes build throw
            // IllegalArgumentException, while leaving both null is allowed.
            require((amount == null) == (currency == null)) {
                "Amount and currency must either both be set or both be null."
            }
            // Brand is the only mandatory field, so build throws if setBrand was never called.
            // Customer cancellation stays false unless set.
            return ReloadGiftCardConfiguration(
                amount = amount,
                currency = currency,
                brand = requireNotNull(brand) {
                    "Gift card brand is required."
                },
                onBehalfOf = onBehalfOf,
                enableCustomerCancellation = enableCustomerCancellation,
            )
        }
    }
}
