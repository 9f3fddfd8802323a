/*
 * Confirms a collected PaymentIntent on the connected reader as a cancelable terminal operation.
 * It registers itself with the cancel-intent manager when constructed and reports completion back
 * to it. executeIfNotCanceled checks the reader, the intent's readiness and its match with the
 * most recently collected intent, validates surcharge parameters, shows surcharge consent, and
 * then has the resource repository confirm the intent, with callbacks that can recollect for SCA.
 * If the confirmed intent has a next action on a TTP adapter or an mPOS reader, a
 * HandleNextActionsOperation reports the result; on mPOS the thread blocks on a deferred that
 * startCancel can fail. The success, failure and cancel paths each end the payment flow and mark
 * the intent operation complete.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.cancelintent.CancelIntentManager
import com.stripe.cancelintent.CancelableIntentOperation
import com.stripe.currency.Amount
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.paymentcollection.OnlineAuthStateListener
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.SurchargeConsentCollection
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.requireOnlineOrOfflineId
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.Confirmable
import com.stripe.stripeterminal.internal.common.terminalsession.SurchargeOperationType
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.UpdatePaymentIntentParamRepository
import com.stripe.stripeterminal.internal.common.terminalsession.awaitCancel
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.checkSurchargingFeature
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.determineAmountToDisplayForCollection
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.NextActionsImageProvider
import com.stripe.stripeterminal.internal.common.terminalsession.requireConnectedReader
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.PaymentMethodCollectionType
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

@Suppress("LongParameterList")
internal class ConfirmPaymentIntentOperation(
    private val confirmablePaymentIntent: Confirmable<PaymentIntent>,
    private val amountSurcharge: Long?,
    private val surchargeConsentCollection: SurchargeConsentCollection?,
    private val surchargeConsentNotice: String?,
    private val returnUrl: String?,
    callback: PaymentIntentCallback,
    featureFlagsProvider: ReaderFeatureFlagsProvider,
    private val transactionRepository: TransactionRepository,
    private val settingsRepository: SettingsRepository,
    private val adapter: Adapter,
    val resourceRepository: ResourceRepository,
    private val statusManager: TerminalStatusManager,
    private val updatePaymentIntentParamRepository: UpdatePaymentIntentParamRepository,
    private val cancelIntentManager: CancelIntentManager,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
    private val componentHealthLogger: ComponentHealthLogger,
    private val nextActionsImageProvider: NextActionsImageProvider,
    private val apiClient: ApiClient,
    private val proxyResourceRepository: ProxyResourceRepository,
    private val backgroundScope: CoroutineScope,
    private val sessionTokenRepository: SessionTokenRepository,
) : CancelableOperation<PaymentIntentCallback>(callback),
    CancelableIntentOperation {

    /**
     * Kotlin delegation calls the Confirmable's getValue on every access, so the intent is read
     * through the delegate each time rather than captured once.
     */
    private val intent: PaymentIntent by confirmablePaymentIntent
    /**
     * Also delegated, so flags are read from the provider each time a surcharge check runs.
     */
    private val featureFlags: ReaderFeatureFlags by featureFlagsProvider
    /**
     * Captured once at construction, both for the registration in init and for the match against
     * the transaction repository's current intent id.
     */
    private val intentId = confirmablePaymentIntent.uniqueId

    /**
     * Pending result of the mPOS next-action flow. While it is active, [startCancel]
     * completes it exceptionally so that the waiting confirm call returns.
     */
    private var mposQrCompletable: CompletableDeferred<PaymentIntent>? = null

    /**
     * Describes the window around the confirm network call, during which isCurrentlyCancelable is
     * set to false.
     */
    override val cannotCurrentlyBeCanceledMessage =
        "Cannot cancel this operation while it is waiting for a network response"

    /**
     * Registration happens at construction, so the manager knows about the operation before it
     * runs; completion later uses requireOnlineOrOfflineId instead of this id.
     */
    init {
        cancelIntentManager.onQueueIntentOperation(intentId, this, adapter.adapterType())
    }

    override val adapterType: AdapterType
        get() = adapter.adapterType()

    /**
     * The cancel context is taken from the transaction repository on each read, not stored here.
     */
    override val cancelableOperationContext
        get() = transactionRepository.cancelableOperationContext

    @Suppress("LongMethod", "ComplexMethod")
    override fun executeIfNotCanceled() {
        // Fails before any validation or surcharge UI if no reader is connected.
        statusManager.requireConnectedReader()

        // The intent needs either collected payment method data or a payment method id; with
        // neither it cannot be confirmed.
        if (intent.paymentMethodData == null && intent.paymentMethodId == null) {
            throw TerminalException(
                TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT,
                "The PaymentIntent is not ready for processing."
            )
        }

        // Rejects confirming an intent other than the one last collected; both ids are logged
        // first so the mismatch can be diagnosed.
        if (intentId != transactionRepository.paymentIntentId) {
            logger.e("transactionRepository payment intent id: ${transactionRepository.paymentIntentId}")
            logger.e("confirmPaymentIntent id: $intentId")
            throw TerminalException(
                TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT,
                "You must confirm the PaymentIntent that was most recently collected."
            )
        }

        // An explicit returnUrl wins; otherwise the configured default is used, and a blank
        // default such as "  " becomes null so no empty URL is sent.
        val fallbackReturnUrl = returnUrl ?: settingsRepository.lpmConfig.default_return_url.ifBlank { null }

        // On a preflight failure, some readers may still be waiting for an online authorization,
        // so it is completed before the exception is rethrown.
        try {
            validateSurchargePreflight()
        } catch (e: TerminalException) {
            completePendingOnlineAuthorizationIfNeededForPreflightFailure()
            throw e
        }
        // Consent is shown only after all surcharge checks pass and before the status switches to
        // processing.
        displaySurchargeConsentIfNeeded()

        statusManager.processing()

        // Cannot cancel this when processing
        isCurrentlyCancelable = false
        // The adapter function references let the repository fetch the collected payment and, when
        // SCA is needed, recollect through collectScaPaymentMethodData, which makes the operation
        // cancelable only while that collection runs.
        val confirmedPaymentIntent = resourceRepository.confirmPaymentIntent(
            intent,
            adapter::getCollectiblePayment,
            adapter::collectiblePaymentMethod,
            ::collectScaPaymentMethodData,
            adapter.immediateRecollectForSca,
            adapter as OnlineAuthStateListener,
            amountSurcharge,
            fallbackReturnUrl,
            intent.paymentMethodData?.collectedFleetPromptData,
        )

        // A missing reader or device type counts as not mPOS.
        val isMposDevice = statusManager.getActiveReader()?.deviceType?.let { DeviceTypeExtensions.isMposDevice(it) } == true

        // Next actions are handled here only for the TTP adapter or mPOS readers; otherwise the
        // confirmed intent is returned as is.
        if ((adapterType == AdapterType.TTP || isMposDevice) && confirmedPaymentIntent.nextAction != null) {
            // Persist the non-card payment method type for TTP
            if (adapterType == AdapterType.TTP) {
                intent.paymentMethodData?.nonCardPaymentMethod
                    ?.non_card_payment
                    ?.payment_method_type
                    ?.let { typeName ->
                        transactionRepository.setNonCardPaymentMethodType(
                            PaymentMethodType.fromTypeName(typeName)
                        )
                    }
            }

            // Waiting on a next action can be canceled, unlike the confirm call above.
            isCurrentlyCancelable = true

            if (isMposDevice) {
                // On mPOS the result is bridged into a deferred so this call can block until the
                // next-action flow finishes.
                val completable = CompletableDeferred<PaymentIntent>()
                val callbackWrapper = object : PaymentIntentCallback {
                    override fun onSuccess(paymentIntent: PaymentIntent) {
                        completable.complete(paymentIntent)
                    }

                    override fun onFailure(e: TerminalException) {
                        completable.completeExceptionally(e)
                    }
                }

                handleNextActions(confirmedPaymentIntent, callbackWrapper)
                // The field is set only after handleNextActions returns, so startCancel can fail
                // the wait only from this point on.
                mposQrCompletable = completable

                try {
                    // If the deferred fails, including a cancel from startCancel, await throws out
                    // of this method; finally clears the field so later cancels do not see a stale
                    // deferred.
                    runBlocking { mposQrCompletable?.await() }?.let { onSuccess(it) }
                } finally {
                    mposQrCompletable = null
                }
                return
            }
            // For the TTP adapter the result is forwarded to this operation's own handlers and the
            // method returns without waiting.
            handleNextActions(confirmedPaymentIntent, object : PaymentIntentCallback {
                override fun onSuccess(paymentIntent: PaymentIntent) {
                    this@ConfirmPaymentIntentOperation.onSuccess(paymentIntent)
                }

                override fun onFailure(e: TerminalException) {
                    this@ConfirmPaymentIntentOperation.onFailure(e)
                }
            })
            // The next actions report the result, so `onSuccess` runs once with their intent.
            return
        }
        // Reached when there is no next action.
        onSuccess(confirmedPaymentIntent)
    }

    override fun sdkRequest(): SdkRequest {
        return SdkRequest.confirmPaymentIntent(intent)
    }

    /**
     * The deferred's state is read before super.startCancel, so the decision below reflects the
     * moment the cancel was requested.
     */
    override fun startCancel(callback: Callback) {
        val operationWasCanceled = mposQrCompletable?.isActive == true
        super.startCancel(callback)
        if (operationWasCanceled) {
            // Rechecked because the field may have been cleared or completed in the meantime;
            // failing it with CANCELED wakes the runBlocking wait in executeIfNotCanceled.
            mposQrCompletable?.takeIf { it.isActive }
                ?.completeExceptionally(TerminalException(TerminalErrorCode.CANCELED, "User canceled the transaction."))
        }

        // Three cases allow an immediate cancel: canceled before starting, canceled while blocked
        // on an mPOS next action, or currently cancelable, such as during SCA collection or a next
        // action.
        if (!started && canceled || operationWasCanceled || canCurrentlyBeCancelled()) {
            // this intent was never sent to be processed, or it was canceled while waiting
            // for a result from an action.  Either way, we can cancel it now
            resourceRepository.cancelConfirmPaymentIntent(object : Callback {
                override fun onSuccess() {
                    // For adapters other than REMOTE, local collection is also stopped and any
                    // action-required state cleared; readers that do not support the latter throw
                    // UnsupportedOperationException, which is ignored.
                    if (adapterType != AdapterType.REMOTE) {
                        adapter.cancelCollectPaymentMethod()
                        try {
                            resourceRepository.cancelPaymentIntentActionRequired()
                        } catch (throwable: UnsupportedOperationException) {
                            // ignore the exception, unsupported by this reader
                        }
                    }

                    // Completion bookkeeping runs only after the repository confirms the cancel;
                    // on failure only onCancelFailure is called and the payment flow is not ended
                    // here.
                    cancelIntentManager.onCompleteIntentOperation(intent.requireOnlineOrOfflineId(), this@ConfirmPaymentIntentOperation)
                    statusManager.endPaymentFlow()
                    onCancelSuccess()
                }

                override fun onFailure(exception: TerminalException) {
                    onCancelFailure(exception)
                }
            })
        }
    }

    /**
     * The failure path does the same bookkeeping as onSuccess, after the base class records the
     * failure.
     */
    override fun onFailure(exception: TerminalException) {
        super.onFailure(exception)
        cancelIntentManager.onCompleteIntentOperation(intent.requireOnlineOrOfflineId(), this)
        statusManager.endPaymentFlow()
    }

    /**
     * Validates all surcharge requirements before the confirm flow begins.
     * Throws [TerminalException] if any requirement is not met.
     */
    @Suppress("ThrowsCount")
    private fun validateSurchargePreflight() {
        // Surcharge checks run only when an amount is given, in order: feature support,
        // updatePaymentIntent set at collection, and a non-negative value, so -1 throws while 0
        // passes.
        amountSurcharge?.let { surchargeAmount ->
            featureFlags.checkSurchargingFeature(
                statusManager.getActiveReader()?.deviceType,
                SurchargeOperationType.AMOUNT_SURCHARGE
            )

            if (!updatePaymentIntentParamRepository.isUpdatePaymentIntentParamSet()) {
                throw TerminalException(
                    TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                    "Invalid surcharge parameter. updatePaymentIntent must be set to true on " +
                        "collectPaymentMethod in order to specify an amountSurcharge."
                )
            }

            if (surchargeAmount < 0) {
                throw TerminalException(
                    TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                    "Invalid surcharge parameter. Surcharge amount must be greater than or equal to 0."
                )
            }
        }

        // Only a positive surcharge is stored; null or 0 stores null, while 150 stores Amount(150,
        // currency), with an empty currency if the intent has none.
        transactionRepository.amountSurcharge = amountSurcharge
            ?.takeIf { it > 0 }
            ?.let { Amount(it, intent.currency.orEmpty()) }

        // The consent path requires feature support and a notice within the length limit, where a
        // null notice counts as length 0.
        if (surchargeConsentCollection == SurchargeConsentCollection.ENABLED) {
            featureFlags.checkSurchargingFeature(
                statusManager.getActiveReader()?.deviceType,
                SurchargeOperationType.SURCHARGE_CONSENT
            )
            if ((surchargeConsentNotice?.length ?: 0) > SURCHARGE_CONSENT_MAX_LENGTH) {
                throw TerminalException(
                    TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                    "surchargeConsentNotice exceeds the maximum length of $SURCHARGE_CONSENT_MAX_LENGTH characters"
                )
            }
            // Currency is required only when there is a positive surcharge to show; consent with a
            // surcharge of 0 passes without it.
            amountSurcharge?.takeIf { it > 0 }?.let {
                if (intent.currency.isNullOrBlank()) {
                    throw TerminalException(
                        TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                        "PaymentIntent currency is required to display surcharge consent"
                    )
                }
            }
        } else if ((surchargeConsentNotice?.length ?: 0) > 0) {
            // A notice without enabled consent collection is rejected; a null or empty notice
            // passes.
            throw TerminalException(
                TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                "surchargeConsentCollection must be enabled to display a " +
                    "surchargeConsentNotice"
            )
        }
    }

    @SuppressWarnings("ThrowsCount")
    private fun displaySurchargeConsentIfNeeded() {
        // Consent is displayed only when collection is enabled and the surcharge is positive; the
        // currency check is repeated here because the amount needs a non-null currency.
        if (surchargeConsentCollection != SurchargeConsentCollection.ENABLED) return

        amountSurcharge?.takeIf { it > 0 }?.let {
            val currency = intent.currency
                ?: throw TerminalException(
                    TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                    "PaymentIntent currency is required to display surcharge consent"
                )
            val surchargeAmount = Amount(it, currency)
            // Remote readers use a separate adapter call to show the same amount and notice.
            when (adapterType) {
                AdapterType.REMOTE -> {
                    adapter.displaySurchargeConsentOnRemoteReader(
                        surchargeAmount,
                        surchargeConsentNotice
                    )
                }
                else -> {
                    adapter.displaySurchargeConsent(surchargeAmount, surchargeConsentNotice)
                }
            }
        }
    }

    private fun completePendingOnlineAuthorizationIfNeededForPreflightFailure() {
        // With no active reader or device type there is nothing to complete.
        val deviceType = statusManager.getActiveReader()?.deviceType ?: return

        // Only mPOS devices that also support surcharge consent get the not-approved response.
        if (DeviceTypeExtensions.isMposDevice(deviceType) &&
            DeviceTypeExtensions.supportsSurchargeConsent(deviceType)
        ) {
            completePendingOnlineAuthorization()
        }
    }

    /**
     * Best-effort: sends a "not approved" authorization response so that a reader still
     * waiting for an online authorization can finish. Exceptions are ignored.
     */
    private fun completePendingOnlineAuthorization() {
        try {
            adapter.handleAuthResponse(AUTH_NOT_APPROVED_BYTECODE)
        } catch (e: Exception) {
            // nothing else to do
        }
    }

    /**
     * The base result and manager and status cleanup happen before the app callback, so the state
     * is settled when the app sees the confirmed intent.
     */
    fun onSuccess(confirmedIntent: PaymentIntent) {
        super.onSuccess(SdkResponse.success(confirmedIntent))
        cancelIntentManager.onCompleteIntentOperation(intent.requireOnlineOrOfflineId(), this)
        statusManager.endPaymentFlow()

        callback.onSuccess(confirmedIntent)
    }

    /**
     * Collect SCA payment method data during a confirm operation.
     */
    fun collectScaPaymentMethodData(): PaymentMethodData {
        // Throws if the intent has neither an online nor an offline id; the operation is
        // cancelable only while the reader collects.
        val paymentIntentId = intent.requireOnlineOrOfflineId()
        isCurrentlyCancelable = true

        // Recollects for SCA with the GENERIC requirement, showing the amount from
        // determineAmountToDisplayForCollection and the surcharge stored by
        // validateSurchargePreflight.
        val paymentMethodData = adapter.collectPaymentMethod(
            PaymentMethodCollectionType.StrongCustomerAuthentication(
                paymentIntentId,
                intent.offlineDetails,
                determineAmountToDisplayForCollection(
                    transactionRepository,
                    intent,
                    Amount(intent.amount, intent.currency.orEmpty())
                ),
                PaymentMethodCollectionType.StrongCustomerAuthentication.Requirement.GENERIC,
                false,
                transactionRepository.amountSurcharge,
            )
        )

        isCurrentlyCancelable = false
        return paymentMethodData
    }

    /**
     * Lets tests install or clear the deferred that startCancel fails.
     */
    internal fun setMposQrCompletableForTest(completable: CompletableDeferred<PaymentIntent>?) {
        mposQrCompletable = completable
    }

    override fun cancelIntent() {
        // Does nothing once the operation has succeeded; otherwise it waits for the cancel through
        // awaitCancel, labelled with the operation name and intent id.
        if (succeeded) return

        awaitCancel(
            logger,
            "confirmPaymentIntent",
            intent.requireOnlineOrOfflineId()
        )
    }

    @Suppress("LongParameterList")
    fun handleNextActions(intent: PaymentIntent, callback: PaymentIntentCallback) {
        // Each call builds and runs a fresh HandleNextActionsOperation, which reports the outcome
        // only through the given callback.
        HandleNextActionsOperation(
            intent,
            callback,
            componentHealthLogger,
            settingsRepository,
            statusManager,
            transactionRepository,
            nextActionsImageProvider,
            apiClient,
            adapter,
            proxyResourceRepository,
            backgroundScope,
            sessionTokenRepository,
            logger,
            repository,
            exceptionHandler,
        ).run()
    }

    companion object {
        /**
         * The maximum notice length in characters, enforced in validateSurchargePreflight.
         */
        const val SURCHARGE_CONSENT_MAX_LENGTH = 220

        /**
         * Authorization response meaning "not approved".
         */
        private const val AUTH_NOT_APPROVED_BYTECODE = "8A023035"
    }
}
