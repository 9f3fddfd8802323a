package com.stripe.stripeterminal.internal.models

/**
 * A non-card payment method chosen on the reader, e.g. payment_method_type "swish".
 */
data class NonCardPaymentMethod(val non_card_payment: NonCardPayment?) {
    data class NonCardPayment(val payment_method_type: String?)
}
