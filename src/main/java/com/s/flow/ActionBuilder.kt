package com.s.flow

import com.lorlatec.pipeline.Chain
import com.s.ee.ActionStep
import com.s.ee.TransactionSession
import com.s.p.Handler2

/**
 * Makes a step of a pipeline stage: the stage works on the session, and the session goes on when
 * the stage hands a result to its chain.
 */
class ActionBuilder {
    fun build(handler: Handler2): ActionStep = object : ActionStep {
        override fun execute(session: TransactionSession<*>) = handler.apply(Chain { session.proceed() }, session)
    }
}
