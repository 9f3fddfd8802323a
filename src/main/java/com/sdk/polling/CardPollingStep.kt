package com.sdk.polling

import com.s.ee.ActionStep
import com.s.ee.TransactionSession

/**
 * Waits for a card in the field (checking every 250 ms), then goes on.
 */
class CardPollingStep : ActionStep {
    override fun execute(session: TransactionSession<*>) {
        if (session.cardReader().isCardPresent(null)) {
            session.proceed()
        } else {
            session.schedule(POLL_INTERVAL_MS) { if (!session.isTerminated()) execute(session) }
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 250L
    }
}
