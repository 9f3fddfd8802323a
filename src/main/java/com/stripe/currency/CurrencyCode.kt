package com.stripe.currency

/**
 * ISO 4217 codes in the lower-case form that Amount carries.
 */
object CurrencyCode {
    const val USD = "usd"
}
