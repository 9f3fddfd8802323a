package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Timeout for awaiting the cancel callback, in milliseconds (30 seconds).
 */
private const val AWAIT_CANCEL_TIMEOUT_MS = 30_000L

/**
 * Initiates cancellation of the operation and blocks the calling thread until the SDK
 * confirms the cancellation completed (success or failure) via the cancel [Callback], or
 * until a 30-second timeout elapses.
 *
 * Logs the operation name and [intentId] around the cancel call.
 */
internal fun CancelableOperation<*>.awaitCancel(
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    operationName: String,
    intentId: String
) {
    logger.i(
        "cancelIntent invoked, canceling ongoing $operationName",
        "intentId" to intentId
    )

    // Created before startCancel so a callback delivered synchronously inside startCancel still
    // completes it and is not lost.
    val cancelResult = CompletableDeferred<Unit>()

    startCancel(object : Callback {
        override fun onSuccess() {
            logger.i(
                "cancelIntent $operationName cancel succeeded",
                "intentId" to intentId
            )
            cancelResult.complete(Unit)
        }

        override fun onFailure(e: TerminalException) {
            logger.i(
                "cancelIntent $operationName cancel failed",
                "intentId" to intentId
            )
            // Failure also completes the deferred: the caller waits only for the cancel attempt to
            // finish, not for it to succeed.
            cancelResult.complete(Unit)
        }
    })

    // Blocks the calling thread. If the callback is delivered on this same thread, it cannot run
    // until the 30-second timeout ends.
    runBlocking {
        val completed = withTimeoutOrNull(AWAIT_CANCEL_TIMEOUT_MS) {
            cancelResult.await()
        }
        // A null result means the timeout elapsed. This is only logged and the function returns
        // normally without throwing.
        if (completed == null) {
            logger.w(
                "cancelIntent $operationName timed out waiting for cancel callback",
                "intentId" to intentId
            )
        }
    }
}
