package com.stripe.hardware.paymentcollection

import com.stripe.currency.Amount

/** What the customer is asked to confirm: the amount (with its base and tip) and the application. */
data class PaymentConfirmationModel(
    val amount: Amount?,
    val applicationLabel: String,
    val enableCustomerCancellation: Boolean,
    val baseAmount: Amount?,
    val tipAmount: Amount?,
    val isGirocard: Boolean,
)
