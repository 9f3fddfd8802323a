package com.sdk.processing

import com.s.ee.ActionStep
import com.s.ee.TransactionSession
import com.sdk.chain.StepChain
import com.sdk.context.Stage

/**
 * Steps run one after the other in a session: each step runs once the one before it proceeded;
 * the session completes after the last.
 */
class StepSequence<T> : Stage<TransactionSession<*>>, StepChain {
    private val steps = mutableListOf<ActionStep>()
    private var next = 0

    fun add(step: ActionStep): StepSequence<T> {
        steps.add(step)
        return this
    }

    override fun start(session: TransactionSession<*>) {
        next = 0
        resume(session)
    }

    override fun resume(session: TransactionSession<*>) {
        if (next < steps.size) steps[next++].dispatch(this, session)
    }

    override fun isDone(): Boolean = next >= steps.size

    override fun complete() {
        next = steps.size
    }
}
