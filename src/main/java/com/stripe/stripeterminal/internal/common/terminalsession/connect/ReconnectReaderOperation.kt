package com.stripe.stripeterminal.internal.common.terminalsession.connect

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.isMposDevice
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.isShopifyDevice
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.getCancelable
import com.stripe.stripeterminal.kotlinx.atomicfu.AtomicRef
import com.stripe.stripeterminal.kotlinx.atomicfu.atomic
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.TransactionRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

internal class ReconnectReaderOperation(
    private val reader: Reader,
    internal val disconnectReason: DisconnectReason,
    private val internalDisconnectReason: InternalDisconnectReason?,
    private val statusManager: TerminalStatusManager,
    private val adapter: Adapter,
    private val transactionRepository: TransactionRepository,
    private val readerSession: ReaderSession,
    private val disconnectReasonRepository: DisconnectReasonRepository,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    callback: Callback
) : CancelableOperation<Callback>(callback) {
    /**
     * Internal state machine for reconnection attempt lifecycle.
     * The disconnect listener reads and updates it while reconnection runs.
     */
    private val reconnectionState: AtomicRef<ReconnectionAttemptState> =
        atomic(ReconnectionAttemptState.AdapterReconnection)

    /**
     * Sealed interface representing the internal states of a single reconnection attempt.
     */
    private sealed interface ReconnectionAttemptState {
        /** Active adapter reconnect call - can be canceled */
        object AdapterReconnection : ReconnectionAttemptState

        /** Adapter call completed, in session start / update check phase - a disconnect is recorded */
        object PostReconnectionProcessing : ReconnectionAttemptState

        /** Disconnect occurred during processing, will continue for up to 3 max attempts */
        data class DisconnectedDuringProcessing(val reason: DisconnectReason) : ReconnectionAttemptState

        /** Reconnection succeeded */
        data class Succeeded(val reader: Reader) : ReconnectionAttemptState

        /** Reconnection failed with exception */
        data class Failed(val exception: TerminalException) : ReconnectionAttemptState
    }

    companion object {
        /**
         * This bounds the retries after a disconnect during processing. Exceptions outside a
         * reboot reconnect are never retried.
         */
        private const val MAX_RECONNECT_ATTEMPTS = 3
    }

    override val adapterType: AdapterType
        get() = adapter.adapterType()

    override val cancelableOperationContext: CancelableOperationContext
        get() = transactionRepository.getCancelableOperationContext()

    /**
     * Only these two reasons count as a reboot. They enable the update check and the retry on
     * exceptions.
     */
    private val isReconnectingAfterReboot: Boolean
        get() = setOf(DisconnectReason.REBOOT_REQUESTED, DisconnectReason.SECURITY_REBOOT).contains(disconnectReason)

    /**
     * Returns true if this reconnect operation has been completed (either succeeded or failed).
     */
    internal fun isComplete(): Boolean = when (reconnectionState.value) {
        is ReconnectionAttemptState.Succeeded,
        is ReconnectionAttemptState.Failed -> true
        else -> false
    }

    /**
     * Handles a disconnect notification from the SDK adapter - only during post-reconnection processing.
     * Will be ignored during initial AdapterReconnection, or if operation already completed.
     */
    internal fun notifyReaderDisconnected(reason: DisconnectReason) {
        // Only a disconnect that arrives during PostReconnectionProcessing is recorded.
        // Disconnects during the adapter call, after Succeeded or Failed, or after one has already
        // been recorded in this attempt are dropped, so the first reason wins.
        val state = reconnectionState.compareAndSet(
            expect = ReconnectionAttemptState.PostReconnectionProcessing,
            update = ReconnectionAttemptState.DisconnectedDuringProcessing(reason)
        )

        // compareAndSet returns whether this disconnect was recorded, not the state itself.
        if (state) {
            logger.d(
                "Reader disconnected during post-reconnection processing",
                "current_disconnect" to reason,
                "original_disconnect" to disconnectReason
            )
        } else {
            logger.d(
                "Ignoring disconnect - adapter reconnection not yet complete",
                "disconnect_reason" to reason,
                "current_state" to reconnectionState.value
            )
        }
    }

    /**
     * Reported before the first attempt. runBlocking holds the calling thread for every attempt,
     * including the 100 ms waits.
     */
    override fun executeIfNotCanceled() {
        statusManager.reportReaderReconnecting(getCancelable(), disconnectReason, internalDisconnectReason)

        // Execute internal retry loop
        val result = runBlocking {
            attemptReconnectionWithRetries()
        }

        // Map result to callback - catch-all ensures this is always exhaustive
        when (result) {
            is ReconnectionAttemptState.Succeeded -> {
                logger.d("Retry loop succeeded, reporting success")
                onSuccess(result.reader)
            }
            is ReconnectionAttemptState.Failed -> {
                logger.d("Retry loop failed, cleaning up and reporting failure")
                // The state is already Failed at this point, so isComplete() is true while the
                // exception propagates.
                throw result.exception
            }
            else -> {
                // This should never happen - retry loop should only return Success or Failed
                throw TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Unexpected state after retry loop: $result"
                )
            }
        }
    }

    /**
     * Internal retry loop that handles disconnect detection and retries.
     * Returns Success if any attempt succeeds, Failure if all attempts fail.
     */
    private suspend fun attemptReconnectionWithRetries(): ReconnectionAttemptState {
        // Example with 3 attempts: a disconnect during processing on attempts 1 and 2 leads to a
        // retry, and one on attempt 3 fails the operation.
        for (attemptNumber in 1..MAX_RECONNECT_ATTEMPTS) {
            logger.d(
                "Attempting reconnection",
                "attempt" to attemptNumber,
                "max_attempts" to MAX_RECONNECT_ATTEMPTS,
                "disconnect_reason" to disconnectReason
            )

            // Reset state to active reconnection
            reconnectionState.value = ReconnectionAttemptState.AdapterReconnection

            try {
                val connectedReader = performReconnectionAttempt()
                // Gives a disconnect notification that lands just as processing finishes time to
                // move the state before it is read below.
                delay(100)

                val currentState = reconnectionState.value
                logger.d(
                    "Checking state after reconnection attempt",
                    "attempt" to attemptNumber,
                    "state" to currentState
                )
                when (val state = currentState) {
                    is ReconnectionAttemptState.PostReconnectionProcessing -> {
                        // No disconnect during post-processing - try to transition to Succeeded
                        val successState = ReconnectionAttemptState.Succeeded(connectedReader)
                        // A compare-and-set rather than a plain write, so a disconnect recorded
                        // between the read above and this write is not overwritten by Succeeded.
                        val transitioned = reconnectionState.compareAndSet(
                            expect = ReconnectionAttemptState.PostReconnectionProcessing,
                            update = successState
                        )
                        // If this loses the race, the loop moves on to the next attempt. On
                        // attempt 3 there is none, so it ends in the fallback UNEXPECTED_SDK_ERROR
                        // failure below rather than NOT_CONNECTED_TO_READER.
                        if (transitioned) {
                            logger.d("Reconnection attempt succeeded, returning success", "attempt" to attemptNumber)
                            return successState
                        }
                        // Transition failed - another thread (disconnect) already transitioned the state
                        logger.d(
                            "State changed during success transition, retrying",
                            "attempt" to attemptNumber,
                            "new_state" to reconnectionState.value
                        )
                    }

                    is ReconnectionAttemptState.DisconnectedDuringProcessing -> {
                        logger.d(
                            "Disconnect occurred during reconnection attempt",
                            "attempt" to attemptNumber,
                            "disconnect_reason" to state.reason
                        )

                        handleDisconnectDuringProcessing(attemptNumber, state)?.let { return it }
                        // Continue to next attempt
                    }

                    is ReconnectionAttemptState.AdapterReconnection -> {
                        // performReconnectionAttempt always leaves the adapter reconnection state
                        val exception = TerminalException(
                            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                            "Unexpected state: AdapterReconnection after performReconnectionAttempt"
                        )
                        val failureState = ReconnectionAttemptState.Failed(exception)
                        // Recorded as Failed so isComplete() agrees with the returned result.
                        reconnectionState.value = failureState
                        return failureState
                    }

                    else -> {
                        // Unexpected state - should never happen
                        // The retry loop should only ever be in PostReconnectionProcessing, DisconnectedDuringProcessing, or AdapterReconnection
                        // Succeeded and Failed are terminal states that we exit the loop for
                        val exception = TerminalException(
                            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                            "Unexpected terminal state during retry loop: $state"
                        )
                        val failureState = ReconnectionAttemptState.Failed(exception)
                        reconnectionState.value = failureState
                        return failureState
                    }
                }
            } catch (e: TerminalException) {
                // Outside a reboot, any exception fails at once, even one caused by a disconnect
                // during processing. Only reboot reconnects retry.
                if (!isReconnectingAfterReboot) {
                    // Non-reboot case: Any exception should fail immediately
                    logger.w(
                        "Reconnection attempt failed with exception",
                        "attempt" to attemptNumber
                    )
                    val failureState = ReconnectionAttemptState.Failed(e)
                    reconnectionState.value = failureState
                    return failureState
                }

                // Reboot reconnection: Check if it was a disconnect during processing
                // Give disconnect handler time to update state
                delay(100)
                // Exceptions thrown by the adapter call itself leave the state at
                // AdapterReconnection, so they fall to the else branch and are not retried.
                val currentState = reconnectionState.value

                when (currentState) {
                    is ReconnectionAttemptState.DisconnectedDuringProcessing -> {
                        // Disconnect occurred - try again
                        logger.d(
                            "Post-processing threw after disconnect during reboot reconnect",
                            "attempt" to attemptNumber,
                            "error_code" to e.errorCode,
                            "disconnect_reason" to currentState.reason
                        )

                        handleDisconnectDuringProcessing(attemptNumber, currentState)?.let { return it }
                        // Continue to next attempt
                    }

                    else -> {
                        // Not a disconnect - fail with the original exception
                        logger.w(
                            "Reconnection attempt failed with exception",
                            "attempt" to attemptNumber
                        )
                        val failureState = ReconnectionAttemptState.Failed(e)
                        reconnectionState.value = failureState
                        return failureState
                    }
                }
            }
        }

        // Should never reach here if loop is correct, but return failure as fallback
        val fallbackException = TerminalException(
            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
            "Unexpected: exited retry loop without returning"
        )
        val fallbackFailureState = ReconnectionAttemptState.Failed(fallbackException)
        reconnectionState.value = fallbackFailureState
        return fallbackFailureState
    }

    /**
     * Fails the operation when the last attempt ended with a disconnect.
     * @return the failed state, or null while further attempts remain
     */
    private fun handleDisconnectDuringProcessing(
        attempt: Int,
        state: ReconnectionAttemptState.DisconnectedDuringProcessing
    ): ReconnectionAttemptState.Failed? {
        // Attempts 1 and 2 return null so the caller retries. Only the last attempt builds the
        // failure.
        if (attempt < MAX_RECONNECT_ATTEMPTS) {
            return null
        }
        logger.w(
            "Max reconnection attempts reached, failing operation",
            "max_attempts" to MAX_RECONNECT_ATTEMPTS,
            "disconnect_reason" to state.reason
        )
        val finalException = TerminalException(
            TerminalErrorCode.NOT_CONNECTED_TO_READER,
            "Reader disconnected during reconnection after $MAX_RECONNECT_ATTEMPTS attempts"
        )
        val failureState = ReconnectionAttemptState.Failed(finalException)
        // Storing Failed makes isComplete() true and makes notifyReaderDisconnected ignore later
        // disconnects.
        reconnectionState.value = failureState
        return failureState
    }

    /**
     * Performs a single reconnection attempt.
     * @return Reader on success
     * @throws TerminalException if the reconnection or the post-reconnection processing fails
     */
    @Throws(TerminalException::class)
    private fun performReconnectionAttempt(): Reader {
        // Call adapter reconnection
        // THIS LINE WILL THROW IF CANCELED!!
        val connectedReader = adapter.reconnectReader(reader)
        // IF WE REACH HERE - WE KNOW THE RECONNECTION IS DEFINITELY NOT CANCELLABLE

        // Update state, meaning disconnect callbacks will be properly handled
        reconnectionState.value = ReconnectionAttemptState.PostReconnectionProcessing

        // Non-mPOS readers skip both the session start and the update handling and are returned as
        // they are.
        if (connectedReader.deviceType.isMposDevice()) {
            // Step 1: Start Shopify session (if needed)
            val startSession = connectedReader.deviceType.isShopifyDevice() && !connectedReader.isSimulated
            // Simulated Shopify readers never get a session started.
            if (startSession) {
                adapter.startSession(connectedReader)
            }
            // Step 2: Let the session handle device updates after a reboot.
            if (isReconnectingAfterReboot) {
                // Checked before the update check starts, so a reader that dropped after the
                // session start is not sent into handleMposDeviceUpdates. The throw reaches the
                // reboot branch of the catch, which sees DisconnectedDuringProcessing and retries.
                if (reconnectionState.value is ReconnectionAttemptState.DisconnectedDuringProcessing) {
                    throw TerminalException(
                        adapter.disconnectedDuringReconnectErrorCode(),
                        "Reader disconnected before post-reconnection update check started"
                    )
                }
                readerSession.handleMposDeviceUpdates(connectedReader)
            } else {
                // Carry the known available update over to the new reader
                reader.availableUpdate?.let { connectedReader.availableUpdate = it }
            }
        }

        return connectedReader
    }

    override fun sdkRequest(): SdkRequest = SdkRequest.reconnectReader(reader)

    override fun startCancel(callback: Callback) {
        // The base class is told about the cancel first. Only then is it decided whether the
        // adapter call can still be stopped.
        super.startCancel(callback)
        try {
            // Cancel is allowed only while the adapter call is running. Once the state leaves
            // AdapterReconnection, the reader may already be processing, so the request fails with
            // CANCEL_FAILED.
            when (reconnectionState.value) {
                is ReconnectionAttemptState.AdapterReconnection -> {
                    // Allow cancellation - cancel the ongoing adapter reconnection
                    adapter.cancelReconnectReader()
                    // Reported as a success here. The loop itself ends when reconnectReader
                    // throws.
                    onCancelSuccess()
                }
                else -> {
                    // Past the adapter reconnection, too late to cancel now
                    throw TerminalException(
                        TerminalErrorCode.CANCEL_FAILED,
                        "Too late to cancel reconnection"
                    )
                }
            }
        } catch (e: TerminalException) {
            onCancelFailure(e)
        }
    }

    override fun onFailure(e: TerminalException) {
        logger.w(
            "ReconnectReaderOperation.onFailure called",
            "error_code" to e.errorCode,
            "error_message" to e.errorMessage,
            "current_state" to reconnectionState.value,
            "original_disconnect_reason" to disconnectReason
        )
        // The reader is disconnected before the failure goes to the caller. The reconnect-failed
        // status is reported from the completion block, after that disconnect.
        readerSession.emergencyDisconnectReader(disconnectReasonRepository.consumeDisconnectReason()) {
            statusManager.reportReaderReconnectFailed(disconnectReason, internalDisconnectReason)
        }

        // Propagate to caller of this operation
        super.onFailure(e)
    }

    /**
     * Reports a successful reconnect.
     * @param reader The updated reader instance, could be the same if reconnecting to the same reader.
     */
    @Throws(TerminalException::class)
    fun onSuccess(reader: Reader) {
        // The status is reported, and simulated offline mode synced, before the response and the
        // callback, so both already see the reconnected state.
        statusManager.reportReaderReconnected(disconnectReason, internalDisconnectReason)
        readerSession.synchronizeSimulatedOfflineMode(reader)
        // Propagate to caller of this operation
        onSuccess(SdkResponse.success(reader))
        // Runs after the SdkResponse has been recorded.
        callback.onSuccess()
    }
}
