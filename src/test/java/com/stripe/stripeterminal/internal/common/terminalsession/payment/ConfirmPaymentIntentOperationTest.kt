package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.wire.WireJsonAdapterFactory
import com.stripe.cancelintent.CancelIntentManager
import com.stripe.cots.aidlservice.simulated.SimulatedCard
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import com.stripe.jvmcore.proto.ExpandableChargeJsonAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.PaymentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.SurchargeConsentCollection
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.TestAdapter
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.Confirmable
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.UpdatePaymentIntentParamRepository
import com.stripe.stripeterminal.internal.common.terminalsession.getCancelable
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.DefaultNextActionsImageProvider
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.stripeterminal.log.LogLevel
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.FootballServer

/**
 * Confirming a collected PaymentIntent at the payment service (the stand-in): its checks before any
 * request, a declined card, and a cancel before it starts. A confirm that succeeds is
 * TerminalJobsTest.takePayment's.
 */
class ConfirmPaymentIntentOperationTest {
    private val server = FootballServer("CLUB2024X")
    private val sessions = SessionTokenRepository()
    private val api = ApiClient(
        server.url,
        OkHttpClient(),
        Moshi.Builder().add(ExpandableChargeJsonAdapter).add(WireJsonAdapterFactory()).addLast(KotlinJsonAdapterFactory()).build(),
        sessions,
    )
    private val status = TerminalStatusManager(object : TerminalListener {})
    private val transactions = TransactionRepository()
    private val settings = SettingsRepository()
    private var failure: TerminalException? = null

    init {
        sessions.sessionToken = api.activateReader(server.payments.createConnectionToken(), "SIM-1", "tap_to_pay_device", "tml_1").session_token
        status.readerConnected(Reader(DeviceType.TAP_TO_PAY_DEVICE, "SIM-1", true), null)
    }

    @After
    fun stop() = server.close()

    /** An intent of the stand-in, retrieved, with [card] collected for it, as the last collection. */
    private fun collected(card: SimulatedCard?): PaymentIntent {
        val created = server.payments.createIntent(500, "gbp", "Sam")
        return api.retrievePaymentIntent(created.clientSecret).also { intent ->
            intent.paymentMethodData = card?.let { PaymentMethodData(PaymentMethodType.CARD_PRESENT, readerData = it.read().readerData) }
            transactions.beginTransaction(intent.id, null)
        }
    }

    private fun confirm(intent: PaymentIntent, surcharge: Long? = null, consent: SurchargeConsentCollection? = null, notice: String? = null) =
        ConfirmPaymentIntentOperation(
            Confirmable(intent, intent.id!!), surcharge, consent, notice, null,
            object : PaymentIntentCallback {
                override fun onSuccess(paymentIntent: PaymentIntent) = Unit

                override fun onFailure(e: TerminalException) {
                    failure = e
                }
            },
            ReaderFeatureFlagsProvider(), transactions, settings, TestAdapter(), ResourceRepository(api, ProxyResourceRepository(api, SCOPE)),
            status, UpdatePaymentIntentParamRepository(), CancelIntentManager(), TerminalOperationExceptionHandler(),
            LOGGER, TerminalSessionRepository(), ComponentHealthLogger(LOGGER),
            DefaultNextActionsImageProvider(settings) { null }, api, ProxyResourceRepository(api, SCOPE), SCOPE, sessions,
        )

    @Test
    fun aDeclinedCardFailsWithTheServiceReason() {
        val intent = collected(SimulatedCard("4242424242424242", 1, 2020, "visa"))
        confirm(intent).run()
        assertEquals(TerminalErrorCode.DECLINED_BY_STRIPE_API, failure?.errorCode)
        assertEquals("expired_card", failure?.apiError?.declineCode)
        assertEquals("Your card has expired.", failure?.errorMessage)
        assertEquals("requires_payment_method", server.payments.intent(intent.id!!).status)
        assertEquals(PaymentStatus.READY, status.paymentStatus)
    }

    @Test
    fun refusedBeforeAnyRequest() {
        fun refusal(intent: PaymentIntent, surcharge: Long? = null, consent: SurchargeConsentCollection? = null, notice: String? = null): TerminalErrorCode? {
            failure = null
            confirm(intent, surcharge, consent, notice).run()
            assertEquals("requires_payment_method", server.payments.intent(intent.id!!).status)
            return failure?.errorCode
        }
        val card = SimulatedCard("4242424242424242", 12, 2039, "visa")
        assertEquals(TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT, refusal(collected(null)))
        val earlier = collected(card)
        collected(card)
        assertEquals(TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT, refusal(earlier))
        assertEquals(TerminalErrorCode.INVALID_SURCHARGE_PARAMETER, refusal(collected(card), notice = "A 2% fee applies"))
        // A tap-to-pay reader cannot surcharge.
        assertEquals(TerminalErrorCode.FEATURE_NOT_ENABLED, refusal(collected(card), surcharge = 20))
        assertEquals(TerminalErrorCode.FEATURE_NOT_ENABLED, refusal(collected(card), consent = SurchargeConsentCollection.ENABLED))
    }

    @Test
    fun cancelBeforeItStarts() {
        val intent = collected(SimulatedCard("4242424242424242", 12, 2039, "visa"))
        val op = confirm(intent)
        var canceled = false
        op.getCancelable().cancel(object : Callback {
            override fun onSuccess() {
                canceled = true
            }

            override fun onFailure(e: TerminalException) = Unit
        })
        op.run()
        assertTrue(canceled)
        assertEquals(TerminalErrorCode.CANCELED, failure?.errorCode)
        assertEquals("requires_payment_method", server.payments.intent(intent.id!!).status)
    }

    private companion object {
        val LOGGER = LoggerFactory(LogLevel.NONE).create(ConfirmPaymentIntentOperation::class)
        val SCOPE = CoroutineScope(Dispatchers.IO)
    }
}
