package com.sdk.context

import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome

/**
 * Receives the outcome of a transaction session.
 */
fun interface TransactionListener {
    fun onOutcome(outcome: TransactionOutcome)
}
