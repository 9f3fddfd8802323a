package com.stripe.stripeterminal.external.models

enum class PaymentIntentStatus {
    REQUIRES_PAYMENT_METHOD,
    REQUIRES_CONFIRMATION,
    REQUIRES_CAPTURE,
    REQUIRES_ACTION,
    PROCESSING,
    CANCELED,
    SUCCEEDED;

    companion object {
        /** The payment service's name, e.g. "requires_payment_method"; null when unknown. */
        @JvmStatic
        fun fromName(name: String?): PaymentIntentStatus? = entries.firstOrNull { it.name.equals(name, true) }
    }
}
