package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.transaction.CancelableOperationContext

/**
 * One SDK operation that a caller may cancel. [run] executes it once, on the Terminal's worker
 * thread; it ends in exactly one of [onSuccess] and [onFailure]. A cancel request is answered once:
 * by [onCancelSuccess] or [onCancelFailure], or, when the operation then fails with CANCELED or
 * succeeds, by that outcome.
 */
internal abstract class CancelableOperation<C : ErrorCallback>(protected val callback: C) : Runnable {
    abstract val exceptionHandler: TerminalOperationExceptionHandler
    abstract val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
    abstract val repository: TerminalSessionRepository
    abstract val adapterType: AdapterType
    abstract val cancelableOperationContext: CancelableOperationContext

    abstract fun executeIfNotCanceled()

    abstract fun sdkRequest(): SdkRequest

    open val cannotCurrentlyBeCanceledMessage: String = "This operation cannot be canceled at this point"

    @Volatile
    var isCurrentlyCancelable = true

    @Volatile
    var started = false
        private set

    @Volatile
    var canceled = false
        private set

    @Volatile
    var succeeded = false
        private set

    @Volatile
    var completed = false
        private set

    private var cancelCallback: Callback? = null

    fun canCurrentlyBeCancelled(): Boolean = isCurrentlyCancelable && !completed

    override fun run() {
        cancelableOperationContext.attach(getCancelable())
        if (canceled) {
            onFailure(TerminalException(TerminalErrorCode.CANCELED, "${sdkRequest().name} was canceled"))
            return
        }
        started = true
        repository.onStarted(sdkRequest())
        try {
            executeIfNotCanceled()
        } catch (e: TerminalException) {
            onFailure(e)
        } catch (e: Exception) {
            onFailure(exceptionHandler.handle(e))
        }
    }

    /**
     * Records the request. Subclasses decide whether the operation can still be stopped; past the
     * point where it cannot, the request fails with CANCEL_FAILED here.
     */
    open fun startCancel(callback: Callback) {
        synchronized(this) {
            if (completed || cancelCallback != null) null else {
                cancelCallback = callback
                canceled = true
                callback
            }
        } ?: return callback.onFailure(TerminalException(TerminalErrorCode.CANCEL_FAILED, "Nothing to cancel"))
        if (started && !canCurrentlyBeCancelled()) {
            onCancelFailure(TerminalException(TerminalErrorCode.CANCEL_FAILED, cannotCurrentlyBeCanceledMessage))
        }
    }

    fun onCancelSuccess() {
        takeCancelCallback()?.onSuccess()
    }

    fun onCancelFailure(e: TerminalException) {
        canceled = false
        takeCancelCallback()?.onFailure(e)
    }

    open fun onSuccess(response: SdkResponse) {
        if (!complete()) return
        succeeded = true
        repository.onCompleted(sdkRequest(), response, null)
        takeCancelCallback()?.onFailure(TerminalException(TerminalErrorCode.CANCEL_FAILED, "The operation completed"))
    }

    open fun onFailure(e: TerminalException) {
        if (!complete()) return
        logger.w("${sdkRequest().name} failed", "error_code" to e.errorCode, "error_message" to e.errorMessage)
        repository.onCompleted(sdkRequest(), null, e)
        if (e.errorCode == TerminalErrorCode.CANCELED) onCancelSuccess()
        else takeCancelCallback()?.onFailure(TerminalException(TerminalErrorCode.CANCEL_FAILED, "The operation failed"))
        callback.onFailure(e)
    }

    private fun complete(): Boolean = synchronized(this) { !completed.also { completed = true } }

    private fun takeCancelCallback(): Callback? = synchronized(this) { cancelCallback.also { cancelCallback = null } }
}

/** The caller's handle on [this] operation. */
internal fun CancelableOperation<*>.getCancelable(): Cancelable = object : Cancelable {
    override val isCompleted: Boolean get() = completed

    override fun cancel(callback: Callback) = startCancel(callback)
}
