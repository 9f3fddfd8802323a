package com.s.jobs

/**
 * Work run in the background: execute runs block and reports its result or its error; cancel
 * drops it if it has not finished.
 */
interface Job<R> {
    fun execute(block: () -> R, onSuccess: ((R) -> Unit)?, onError: ((Throwable) -> Unit)?)

    fun cancel()
}
