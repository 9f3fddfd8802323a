package com.lorlatec.outcome

import com.lorlatec.pipeline.Stage
import com.s.ee.TransactionSession

/**
 * The kernel gives its outcome; the chain ends here.
 */
class OutcomeStage : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        session.resolveOutcome()
        return false
    }
}
