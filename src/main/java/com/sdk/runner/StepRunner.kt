package com.sdk.runner

/**
 * Runs the steps of a session: start runs the first one, resume the next one once the running
 * step has proceeded, complete stops it.
 */
interface StepRunner<T> {
    fun start(session: T)

    fun resume(session: T)

    fun isDone(): Boolean

    fun complete()
}
