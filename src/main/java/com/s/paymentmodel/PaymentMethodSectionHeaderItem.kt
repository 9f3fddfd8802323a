/*
 * Wraps a section label as a header entry in the payment method list.
 */
package com.s.paymentmodel

internal data class PaymentMethodSectionHeaderItem(
    val text: PaymentMethodLabels.PaymentMethodSectionLabel
) : PaymentMethodListItem
