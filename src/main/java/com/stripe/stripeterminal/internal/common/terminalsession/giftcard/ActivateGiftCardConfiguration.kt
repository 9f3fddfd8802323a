/*
 * Holds the settings for activating a gift card as an immutable, serializable value. Because the
 * constructor is private, the only way to create one is the nested Builder. Callers set fields on
 * the Builder in any order and then call build, which checks the fields and copies them into the
 * data class. The Builder's getters return what has been set so far.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.giftcard

import com.stripe.stripeterminal.external.models.GiftCardBrand
import java.io.Serializable

data class ActivateGiftCardConfiguration private constructor(
    val amount: Long?,
    val currency: String?,
    val brand: GiftCardBrand,
    val onBehalfOf: String?,
    val enableCustomerCancellation: Boolean
) : Serializable {

    @Suppress("unused")
    class Builder {

        private var brand: GiftCardBrand? = null
        private var onBehalfOf: String? = null
        private var amount: Long? = null
        private var currency: String? = null
        private var enableCustomerCancellation = false

        fun getAmount(): Long? = amount

        fun getCurrency(): String? = currency

        fun getBrand(): GiftCardBrand? = brand

        fun getOnBehalfOf(): String? = onBehalfOf

        fun getEnableCustomerCancellation() = enableCustomerCancellation

        fun setAmount(value: Long?): Builder {
            this.amount = value
            return this
        }

        fun setCurrency(value: String?): Builder {
            this.currency = value
            return this
        }

        fun setBrand(value: GiftCardBrand): Builder {
            this.brand = value
            return this
        }

        fun setOnBehalfOf(value: String?): Builder {
            this.onBehalfOf = value
            return this
        }

        fun setEnableCustomerCancellation(value: Boolean): Builder {
            this.enableCustomerCancellation = value
            return this
        }

        fun build(): ActivateGiftCardConfiguration {
            // Amount and currency must be set as a pair. Both null or both set passes. Setting
            // only one, such as amount 500 with a null currency, throws IllegalArgumentException.
            require((amount == null) == (currency == null)) {
                "Amount and currency must either both be set or both be null."
            }

            // Brand has no default, so build throws IllegalArgumentException if setBrand was never
            // called. The amount and currency check above runs first.
            return ActivateGiftCardConfiguration(
                amount = amount,
                currency = currency,
                brand = brand ?: throw IllegalArgumentException("Gift card brand is required."),
                onBehalfOf = onBehalfOf,
                enableCustomerCancellation = enableCustomerCancellation
            )
        }
    }
}
