package com.stripe.stripeterminal.external.models

/**
 * Options for confirming a collected PaymentIntent.
 */
class ConfirmPaymentIntentConfiguration private constructor(
    val amountSurcharge: Long?,
    val surchargeConsentCollection: SurchargeConsentCollection?,
    val surchargeConsentNotice: String?,
    val returnUrl: String?,
) {
    class Builder {
        private var amountSurcharge: Long? = null
        private var surchargeConsentCollection: SurchargeConsentCollection? = null
        private var surchargeConsentNotice: String? = null
        private var returnUrl: String? = null

        fun setAmountSurcharge(value: Long?) = apply { amountSurcharge = value }
        fun setSurchargeConsentCollection(value: SurchargeConsentCollection?) = apply { surchargeConsentCollection = value }
        fun setSurchargeConsentNotice(value: String?) = apply { surchargeConsentNotice = value }
        fun setReturnUrl(value: String?) = apply { returnUrl = value }

        fun build() = ConfirmPaymentIntentConfiguration(
            amountSurcharge, surchargeConsentCollection, surchargeConsentNotice, returnUrl
        )
    }
}
