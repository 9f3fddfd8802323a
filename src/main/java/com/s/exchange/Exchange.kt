package com.s.exchange

/**
 * One exchange with the card as a kernel step sees it: what the exchange gave (the card's response
 * or an error on the link).
 */
class Exchange(private val response: ExchangeResponse?) {
    fun getResponse(): ExchangeResponse? = response
}
