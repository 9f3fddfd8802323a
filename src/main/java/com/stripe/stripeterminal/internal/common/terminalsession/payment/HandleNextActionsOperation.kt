/*
 * Runs a QR-code next action for a PaymentIntent. On execution it builds QR display data from the
 * intent's next action and hands it to the adapter. When the adapter calls back to start polling,
 * the operation waits on the proxy resource repository until the intent's action completes. Two
 * health timers measure the whole flow and the polling phase, and the success and failure paths
 * end every timer that has been started. Network-bound steps run as coroutines on the background
 * scope, and a wrapper turns their errors into failure callbacks.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.loggingmodels.ComponentHealthMetricTimer
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.Qr
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ErrorCallback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.QrCodeDisplayData
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.NextActionsImageProvider
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository

import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/**
 * A cancelable operation whose result goes to the PaymentIntentCallback. The adapter type and the
 * cancelable operation context are read once, when the operation is constructed.
 */
internal class HandleNextActionsOperation(
    private val paymentIntent: PaymentIntent,
    callback: PaymentIntentCallback,
    private val componentHealthLogger: ComponentHealthLogger,
    private val settingsRepository: SettingsRepository,
    private val statusManager: TerminalStatusManager,
    private val transactionRepository: TransactionRepository,
    private val nextActionsImageProvider: NextActionsImageProvider,
    private val apiClient: ApiClient,
    private val adapter: Adapter,
    private val proxyResourceRepository: ProxyResourceRepository,
    private val backgroundScope: CoroutineScope,
    private val sessionTokenRepository: SessionTokenRepository,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    override val exceptionHandler: TerminalOperationExceptionHandler
) : CancelableOperation<PaymentIntentCallback>(callback) {

    /**
     * Set only once polling has reached the proxy repository, so onFailure can cancel a wait that
     * is still pending. It stays null if the flow fails earlier.
     */
    private var deferredCompletedPi: Deferred<PaymentIntent>? = null

    /** Time when payment page polling started, or null if not yet started */
    private var pollingStartTime: Long? = null

    /**
     * Timer for the polling phase, only set once polling has started
     */
    private var pollingTimer: ComponentHealthMetricTimer? = null

    /**
     * estimate how long handle next actions will take to complete
     */
    private val componentHealthTimer: ComponentHealthMetricTimer

    /** Start time for the entire QR payment flow */
    private var flowStartTime: Long = System.currentTimeMillis()

    /**
     * Cached adapter type
     */
    override val adapterType: AdapterType = adapter.adapterType()

    /**
     * Capture the cancelable operation context from the transaction repository
     */
    override val cancelableOperationContext: CancelableOperationContext =
        transactionRepository.getCancelableOperationContext()

    /**
     * The overall timer starts at construction, so its measured time includes any delay before
     * executeIfNotCanceled runs.
     */
    init {
        val timeout = settingsRepository.lpmConfig.handle_next_action_expected_duration_ms
        // A configured value of 0 or below falls back to the 45 second default, while for example
        // 20000 gives an expected duration of 20 seconds.
        val expectedDuration = if (timeout > 0) {
            timeout.milliseconds
        } else {
            DEFAULT_QR_HANDLE_NEXT_ACTION_EXPECTED_DURATION
        }
        componentHealthTimer = componentHealthLogger.startTimer(
            Qr::class.java,
            Qr.QR_HANDLE_PAYMENT_INTENT_NEXT_ACTION,
            expectedDuration
        )
    }

    override fun sdkRequest() = SdkRequest.handleNextActions()

    override fun executeIfNotCanceled() {
        // These checks throw synchronously, before any coroutine is launched, so their
        // IllegalStateException does not pass through the runSuspendingApiRequest failure
        // handling.
        val nextAction = checkNotNull(paymentIntent.nextAction) {
            "PaymentIntent must have a next action to handle next actions"
        }
        val paymentMethodType = checkNotNull(transactionRepository.nonCardPaymentMethodType) {
            "transactionRepository must have a nonCardPaymentMethodType"
        }

        // Sends wrapper errors to this class's onFailure override, so the timers, logging and
        // deferred cancellation run before the base class reports the error.
        val apiFailureCallback = object : ErrorCallback {
            override fun onFailure(e: TerminalException) {
                this@HandleNextActionsOperation.onFailure(e)
            }
        }

        val errorMessage = "Unknown error handling QR code next action"
        runSuspendingApiRequest(apiFailureCallback, errorMessage) {
            // A null result throws here, and the wrapper reports it as UNEXPECTED_SDK_ERROR with
            // the message below.
            val imageUrl = nextActionsImageProvider.getNonCardPaymentMethodTypeAndImageUrl(nextAction, paymentMethodType)
                ?: throw IllegalStateException("Failed to extract non-card payment method type from PaymentIntent")

            val svgImageUrl = nextActionsImageProvider.getNonCardPaymentMethodSvgImageUrl(nextAction, paymentMethodType)
            // With no expiration from the next action, the code expires 30 * 60 * 1000 = 1,800,000
            // ms (30 minutes) from now.
            val expiresAtMs = nextActionsImageProvider.getQrCodeExpirationMs(nextAction, paymentMethodType)
                ?: (System.currentTimeMillis() + (30 * 60 * 1000))

            val qrCodeData = QrCodeDisplayData(
                paymentMethodType,
                imageUrl,
                svgImageUrl,
                expiresAtMs,
            )

            // The adapter receives three callbacks: errors go to onFailure, the second starts
            // polling, and cancel requests go to startCancel. Polling therefore begins only when
            // the adapter calls the second callback.
            adapter.handleQrCodeNextAction(
                paymentIntent,
                qrCodeData,
                { e -> onFailure(e) },
                { startPaymentPolling(apiFailureCallback) },
                { cancelCallback -> startCancel(cancelCallback) }
            )
        }
    }

    /**
     * Starts polling the PaymentIntent until its next action completes.
     */
    private fun startPaymentPolling(apiFailureCallback: ErrorCallback) {
        // The payment method type is used only for logging here, so a null value skips the log
        // line and polling still goes ahead.
        val paymentMethodType = transactionRepository.nonCardPaymentMethodType

        if (paymentMethodType != null) {
            logger.i(
                "qr_flow_polling_started",
                "payment_method_type" to paymentMethodType.toString()
            )
        }

        // Setting this changes the stage that onFailure logs from qr_display to polling, and it
        // also makes onSuccess log the polling duration.
        pollingStartTime = System.currentTimeMillis()
        val timeout = settingsRepository.lpmConfig.handle_next_action_expected_duration_ms
        val expectedDuration = if (timeout > 0) {
            timeout.milliseconds
        } else {
            DEFAULT_QR_HANDLE_NEXT_ACTION_EXPECTED_DURATION
        }
        // This timer is separate from the overall one but uses the same expected-duration rule.
        pollingTimer = componentHealthLogger.startTimer(
            Qr::class.java,
            Qr.QR_CODE_DISPLAY,
            expectedDuration
        )

        val errorMessage = "Failure while polling PaymentIntent for action completion."
        runSuspendingApiRequest(apiFailureCallback, errorMessage) {
            try {
                val _resourceId = paymentIntent.id
                // A null id or client secret throws IllegalStateException, which the inner catch
                // does not handle, so the wrapper reports it as UNEXPECTED_SDK_ERROR.
                checkNotNull(_resourceId)
                val _stripeAccount = transactionRepository.stripeAccountId
                val _clientSecret = paymentIntent.clientSecret
                checkNotNull(_clientSecret)

                val deferredPi = proxyResourceRepository.awaitActionRequiredPaymentIntentCompletion(
                    _resourceId, _stripeAccount, _clientSecret)
                // The deferred is stored before awaiting, so onFailure can cancel it while this
                // coroutine is suspended.
                deferredCompletedPi = deferredPi

                // Wait for the PaymentIntent's action to complete
                val completedPi = deferredPi.await()
                // Called on the background coroutine once the action completes. The catch below
                // handles await throwing after the deferred is cancelled, so no second failure is
                // reported.
                onSuccess(completedPi)
            } catch (e: CancellationException) {
                // Polling was canceled; nothing to report
            }
        }
    }

    override fun onFailure(e: TerminalException) {
        val componentHealthTimerResult =
            when (e.errorCode) {
                TerminalErrorCode.CANCELED ->
                    ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_CANCELLED
                TerminalErrorCode.DECLINED_BY_STRIPE_API ->
                    ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS
                else -> ComponentHealthResultCodes.COMPONENT_HEALTH_UNKNOWN_STRIPE_ERROR
            }
        componentHealthTimer.end(componentHealthTimerResult)

        // pollingTimer is only set once polling has started
        pollingTimer?.end(
            when (e.errorCode) {
                TerminalErrorCode.CANCELED ->
                    ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_CANCELLED
                else -> ComponentHealthResultCodes.COMPONENT_HEALTH_UNKNOWN_STRIPE_ERROR
            }
        )

        // Log QR flow error
        val paymentMethodType = transactionRepository.nonCardPaymentMethodType
        // The stage is chosen only by whether polling has started, even when the failure happens
        // after that point.
        val lastStage = if (pollingStartTime != null) "polling" else "qr_display"

        if (e.errorCode == TerminalErrorCode.CANCELED) {
            logger.e(
                "qr_flow_user_cancelled",
                "stage" to lastStage,
                "payment_method_type" to paymentMethodType?.toString()
            )
        } else {
            logger.e(
                "qr_flow_failed",
                "payment_method_type" to paymentMethodType?.toString(),
                "stage" to lastStage,
                "error_code" to e.errorCode.name,
                "error_message" to e.errorMessage
            )
        }

        // Cancelling the deferred stops the polling wait. The awaiting coroutine then gets a
        // CancellationException, which startPaymentPolling swallows.
        this.deferredCompletedPi?.cancel()
        statusManager.endPaymentFlow()
        // The base failure handling runs last, after the timers, logs and payment flow state have
        // been handled.
        super.onFailure(e)
    }

    /**
     * Called directly from polling rather than overriding a base method. The caller's callback
     * runs before the timers end, so the timers also count the callback's run time.
     */
    fun onSuccess(paymentIntent: PaymentIntent) {
        super.onSuccess(SdkResponse.success(paymentIntent))
        statusManager.endPaymentFlow()
        callback.onSuccess(paymentIntent)

        // End the component health timers.
        componentHealthTimer.end(ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS)
        pollingTimer?.end(ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS)

        // Log successful QR flow completion
        val paymentMethodType = transactionRepository.nonCardPaymentMethodType
        if (paymentMethodType != null) {
            // Measured from construction, so a flow built at t = 1,000 that completes at t =
            // 61,000 logs 60000.
            val totalDuration = System.currentTimeMillis() - flowStartTime
            logger.i(
                "qr_flow_completed",
                "payment_method_type" to paymentMethodType.toString(),
                "total_duration_ms" to totalDuration.toString()
            )

            // The polling duration is logged only if polling actually started.
            pollingStartTime?.let { startTime ->
                val pollingDuration = System.currentTimeMillis() - startTime
                logger.i(
                    "qr_flow_polling_completed",
                    "payment_method_type" to paymentMethodType.toString(),
                    "polling_duration_ms" to pollingDuration.toString()
                )
            }
        }
    }

    /**
     * Calls the base cancel first, then stops the adapter's collection and the proxy repository's
     * action-required wait. A TerminalException from any step goes to onCancelFailure, and the
     * steps after it are skipped.
     */
    override fun startCancel(callback: Callback) {
        super.startCancel(callback)
        try {
            adapter.cancelCollectPaymentMethod()
            proxyResourceRepository.cancelPaymentIntentActionRequired()
            statusManager.endPaymentFlow()
        } catch (e: TerminalException) {
            onCancelFailure(e)
        }
    }

    /**
     * Returns right after launching, so results arrive only through the block or the callback. The
     * block is crossinline because it is called inside the launch lambda.
     */
    private inline fun runSuspendingApiRequest(
        callback: ErrorCallback,
        errorMessage: String,
        crossinline block: suspend () -> Unit
    ) {
        backgroundScope.launch {
            try {
                block()
            } catch (e: TerminalException) {
                callback.onFailure(e)
            } catch (e: Throwable) {
                logger.e(errorMessage, e)
                callback.onFailure(TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, errorMessage, e))
                // Let coroutine cancellation keep propagating
                if (e is CancellationException) {
                    throw e
                }
            }
        }
    }

    companion object {
        /**
         * Used whenever the configured handle_next_action_expected_duration_ms is 0 or below.
         */
        private val DEFAULT_QR_HANDLE_NEXT_ACTION_EXPECTED_DURATION = 45.seconds
    }
}
