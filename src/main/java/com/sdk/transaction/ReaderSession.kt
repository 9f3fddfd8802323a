package com.sdk.transaction

import com.sdk.processing.StepSequence

/**
 * A transaction session as the entry point and the kernels see it: they run step sequences in
 * it, with the host's outcome handler or one of their own.
 */
interface ReaderSession : TransactionContext {
    fun outcomeHandler(): OutcomeHandler

    fun run(chain: StepSequence<*>)

    fun run(chain: StepSequence<*>, handler: OutcomeHandler)

    /** Back to the start of the transaction (after an outcome that restarts it). */
    fun reset()

    /** The running step is done: the next one runs. */
    fun proceed()

    /** The running steps are done: the session completes. */
    fun finish()
}
