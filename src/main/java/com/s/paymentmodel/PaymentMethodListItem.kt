package com.s.paymentmodel

/** A row of the payment method picker: a payment method or a section header. */
internal sealed interface PaymentMethodListItem
