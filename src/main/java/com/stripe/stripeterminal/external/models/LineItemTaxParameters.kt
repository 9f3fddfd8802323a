package com.stripe.stripeterminal.external.models

/** The tax on one line item, set through LineItemParameters.Builder.setTotalTaxAmount. */
class LineItemTaxParameters(
    val totalTaxAmount: Long
)
