package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.internal.models.PaymentMethodData

/**
 * A payment as the payment service holds it. [paymentMethodData] is what the reader collected
 * for it, until it is confirmed.
 */
class PaymentIntent(
    val id: String?,
    val amount: Long,
    val currency: String?,
    val status: PaymentIntentStatus?,
    val clientSecret: String?,
    val paymentMethodId: String? = null,
    val latestCharge: String? = null,
    val nextAction: NextAction? = null,
    val offlineDetails: OfflineDetails? = null,
) {
    internal var paymentMethodData: PaymentMethodData? = null
}
