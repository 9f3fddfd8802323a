package com.stripe.stripeterminal.internal.common.terminalsession

/**
 * Whether the last collection was asked to update the PaymentIntent at the payment service.
 */
internal class UpdatePaymentIntentParamRepository {
    @Volatile
    var updatePaymentIntent = false

    fun isUpdatePaymentIntentParamSet(): Boolean = updatePaymentIntent
}
