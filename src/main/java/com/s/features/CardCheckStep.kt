package com.s.features

import com.lorlatec.pipeline.Chain
import com.s.ee.TransactionSession
import com.s.p.Handler2
import com.sdk.session.ExitHandler
import com.sdk.session.ExitReason

/**
 * The card check a transaction starts with: the card must be in the field for the flow to go on;
 * otherwise the transaction ends.
 */
class CardCheckStep : Handler2 {
    override fun apply(chain: Chain, e: Any?) {
        val session = e as TransactionSession<*>
        if (session.cardReader().isCardPresent(null)) chain.proceed(session)
        else (session as ExitHandler).exit(ExitReason.TERMINATED)
    }
}
