package com.s.steps

import com.s.context.TransactionAmount
import com.s.exchange.Exchange
import com.s.listeners.ResultListener

/**
 * A kernel step that processes the outcome of an exchange with the card and publishes a result.
 */
interface ProcessingStep {
    fun process(exchange: Exchange, amount: TransactionAmount, listener: ResultListener)
}
