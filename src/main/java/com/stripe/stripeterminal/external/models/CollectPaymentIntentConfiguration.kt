package com.stripe.stripeterminal.external.models

/**
 * Options for collecting a payment method. [updatePaymentIntent] attaches it to the intent at
 * the payment service before confirming.
 */
class CollectPaymentIntentConfiguration private constructor(
    val updatePaymentIntent: Boolean,
) {
    class Builder {
        private var updatePaymentIntent = false

        fun updatePaymentIntent(value: Boolean) = apply { updatePaymentIntent = value }

        fun build() = CollectPaymentIntentConfiguration(updatePaymentIntent)
    }
}
