package com.stripe.currency

/**
 * A sum in the currency's smallest unit (pence, cents), with the currency's lower-case ISO code,
 * e.g. Amount(500, "gbp") is five pounds.
 */
data class Amount(val value: Long, val currency: String)
