/*
 * Holds the settings for a gift card balance check as an immutable, serializable value. Because
 * the constructor is private, it can only be created through the nested Builder. Each setter
 * returns the same Builder so calls can be chained, and build copies the collected fields into the
 * data class.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.giftcard

import com.stripe.stripeterminal.external.models.GiftCardBrand
import java.io.Serializable

data class CheckGiftCardBalanceConfiguration private constructor(
    val brand: GiftCardBrand,
    val onBehalfOf: String?,
    val enableCustomerCancellation: Boolean
) : Serializable {

    @Suppress("unused")
    class Builder {

        private var brand: GiftCardBrand? = null
        private var onBehalfOf: String? = null
        /**
         * Customer cancellation stays off unless it is set to true.
         */
        private var enableCustomerCancellation = false

        fun getBrand(): GiftCardBrand? = brand

        fun getOnBehalfOf(): String? = onBehalfOf

        fun getEnableCustomerCancellation() = enableCustomerCancellation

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

        fun build(): CheckGiftCardBalanceConfiguration {
            // Throws IllegalArgumentException when setBrand was never called. onBehalfOf may stay
            // null.
            return CheckGiftCardBalanceConfiguration(
                brand = brand ?: throw IllegalArgumentException("Gift card brand is required."),
                onBehalfOf = onBehalfOf,
                enableCustomerCancellation = enableCustomerCancellation
            )
        }
    }
}
