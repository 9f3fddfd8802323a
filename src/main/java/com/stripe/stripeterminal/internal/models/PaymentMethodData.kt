package com.stripe.stripeterminal.internal.models

import com.stripe.stripeterminal.external.models.PaymentMethod
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * What the reader collected for a payment: the card's details as read and [readerData], the
 * card's own payload that the payment service authorises; or a non-card method the customer chose.
 */
data class PaymentMethodData(
    val type: PaymentMethodType,
    val cardPresentDetails: PaymentMethod.CardPresent? = null,
    val readerData: String? = null,
    val nonCardPaymentMethod: NonCardPaymentMethod? = null,
    val collectedFleetPromptData: CollectedFleetPromptData? = null,
)
