package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.currency.Amount
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.CollectPaymentIntentConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.requireOnlineOrOfflineId
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.UpdatePaymentIntentParamRepository
import com.stripe.stripeterminal.internal.common.terminalsession.requireConnectedReader
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.PaymentMethodCollectionType
import com.stripe.transaction.TransactionRepository

/**
 * Has the reader collect a payment method for [intent]: it waits for the customer's card and
 * keeps what it read on the intent, for the confirm that follows. Cancelable until the card is read.
 */
@Suppress("LongParameterList")
internal class CollectPaymentMethodOperation(
    private val intent: PaymentIntent,
    private val configuration: CollectPaymentIntentConfiguration,
    callback: PaymentIntentCallback,
    private val adapter: Adapter,
    private val statusManager: TerminalStatusManager,
    private val transactionRepository: TransactionRepository,
    private val updatePaymentIntentParamRepository: UpdatePaymentIntentParamRepository,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
) : CancelableOperation<PaymentIntentCallback>(callback) {

    override val adapterType: AdapterType get() = adapter.adapterType()

    override val cancelableOperationContext: CancelableOperationContext
        get() = transactionRepository.cancelableOperationContext

    override fun sdkRequest() = SdkRequest.collectPaymentMethod(intent)

    override fun executeIfNotCanceled() {
        statusManager.requireConnectedReader()
        updatePaymentIntentParamRepository.updatePaymentIntent = configuration.updatePaymentIntent
        try {
            intent.paymentMethodData = adapter.collectPaymentMethod(
                PaymentMethodCollectionType.Payment(
                    intent.requireOnlineOrOfflineId(),
                    Amount(intent.amount, intent.currency.orEmpty()),
                    enableCustomerCancellation = false,
                )
            )
        } finally {
            statusManager.endPaymentFlow()
        }
        isCurrentlyCancelable = false
        onSuccess(SdkResponse.success(intent))
        callback.onSuccess(intent)
    }

    override fun startCancel(callback: Callback) {
        super.startCancel(callback)
        // Once started, only the reader can stop the wait for a card; it then fails with CANCELED.
        if (started && canceled) adapter.cancelCollectPaymentMethod()
    }
}
