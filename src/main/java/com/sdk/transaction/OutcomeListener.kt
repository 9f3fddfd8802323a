package com.sdk.transaction

import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome

/**
 * Receives the outcome of a transaction, with the transaction it ended.
 */
fun interface OutcomeListener {
    fun onOutcome(context: TransactionContext, outcome: TransactionOutcome)
}
