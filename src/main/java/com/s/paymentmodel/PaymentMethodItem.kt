package com.s.paymentmodel

import com.stripe.stripeterminal.external.models.PaymentMethodType

/** A payment method row: the method a tap picks, and how the row shows it. */
internal data class PaymentMethodItem(
    val paymentMethodType: PaymentMethodType,
    val display: PaymentMethodDisplay,
) : PaymentMethodListItem
