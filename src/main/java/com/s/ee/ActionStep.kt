package com.s.ee

import com.lorlatec.pipeline.Pipeline
import com.lorlatec.pipeline.StepRunner
import com.s.chain.Callback
import com.s.statemachine.StateContext
import com.sdk.chain.Chain
import com.sdk.chain.StepChain

/**
 * A step of a transaction. Its body works on the session and moves the flow on through it
 * (proceed, finish, complete, skip ...). Runners and chains of every kind hand the session to
 * the step through the entry they know; each entry runs the body. A step writes its body as
 * execute, perform or handle: each of them falls back to the next (execute to perform to handle).
 */
interface ActionStep {
    fun execute(session: TransactionSession<*>) = perform(session)

    fun perform(session: TransactionSession<*>) = handle(session)

    fun handle(session: TransactionSession<*>) {
        throw IllegalStateException("${javaClass.name} has no body (execute, perform or handle)")
    }

    fun onEnter(context: StateContext, data: Any?) = execute(data as TransactionSession<*>)

    fun run(callback: Callback<*>, data: Any?) = execute(data as TransactionSession<*>)

    fun run(runner: StepRunner, session: TransactionSession<*>) = execute(session)

    fun dispatch(chain: StepChain, data: Any?) = execute(data as TransactionSession<*>)

    fun dispatch(pipeline: Pipeline, data: Any?) = Defaults.run(this, pipeline, data as TransactionSession<*>)

    fun handle(chain: com.lorlatec.chain.Chain, data: Any?) = execute(data as TransactionSession<*>)

    fun execute(chain: com.lorlatec.chain.Chain, data: Any?) = execute(data as TransactionSession<*>)

    fun handle(chain: Chain, session: TransactionSession<*>) = execute(session)

    /** The entry of steps run by a kernel pipeline. */
    object Defaults {
        @JvmStatic
        fun run(step: ActionStep, pipeline: Pipeline, session: TransactionSession<*>) = step.execute(session)
    }
}
