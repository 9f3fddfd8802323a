package com.s.coroutines

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a task on a background dispatcher after a delay and reports its outcome.
 * */
internal class DelayedTask<R>(
    private val delayMillis: Long,
    private val scopeProvider: ScopeProvider
) : com.s.task.TaskRunner<R> {

    private var job: Job? = null

    /**
     * Completes a task in an async block.
     * @param block The task to be completed after a delay.
     * @param onSuccess Called on success with the task result.
     * @param onError Called on an error with the error.
     * */
    override fun execute(
        block: () -> R,
        onSuccess: ((R) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        job = scopeProvider.launchScope().launch {
            try {
                val result = withContext(scopeProvider.workScope().backgroundDispatcher()) {
                    delay(delayMillis)
                    try {
                        block()
                    } catch (e: Exception) {
                        onError?.invoke(e)
                        throw com.s.errors.HandledException()
                    }
                }
                onSuccess?.invoke(result)
            } catch (e: Exception) {
                if (e !is com.s.errors.HandledException && e !is CancellationException) {
                    onError?.invoke(com.s.errors.WrappedException(e))
                }
            } finally {
                job = null
            }
        }
    }

    /**
     * Cancels the task.
     * */
    override fun cancel() {
        job?.cancel()
        scopeProvider.release()
    }
}
