package com.sdk.transaction

import com.sdk.clock.ElapsedTime
import com.sdk.context.TransactionListener
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome

/**
 * Hands a session's outcome to the transaction's listener once the transaction has stopped timing.
 */
class SessionCallback(
    private val context: TransactionContext,
    private val listener: OutcomeListener,
    private val excludedTime: ElapsedTime,
) : TransactionListener {
    /** Time left out of the execution time when the outcome came (waiting on the host). */
    var excludedAtOutcome: Long = 0
        private set

    override fun onOutcome(outcome: TransactionOutcome) {
        context.stopTiming()
        excludedAtOutcome = excludedTime.elapsed()
        listener.onOutcome(context, outcome)
    }
}
