package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.wire.WireJsonAdapterFactory
import com.stripe.cancelintent.CancelIntentManager
import com.stripe.crpcclient.interfaces.AccountIdRepository
import com.stripe.jvmcore.client.DefaultAccountIdHeaderInterceptor
import com.stripe.jvmcore.client.enableRequestCompression
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import com.stripe.jvmcore.logginginterceptors.TrafficTypeRequestCompressionObserver
import com.stripe.jvmcore.proto.ExpandableChargeJsonAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.Reader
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
import com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform.DefaultNextActionsImageProvider
import com.stripe.stripeterminal.internal.models.NonCardPaymentMethod
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.stripeterminal.log.LogLevel
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A confirm whose intent still needs the customer (a QR code for a non-card method): the reader
 * shows the code and the SDK follows the intent until it completes. The requests go through the
 * SDK's HTTP client: account header and gzip-compressed bodies.
 */
class HandleNextActionsOperationTest {
    private fun intent(status: String, nextAction: Boolean = false) = MockResponse().setBody(
        """{"id":"pi_1","amount":500,"currency":"gbp","status":"$status","client_secret":"pi_1_secret_x",""" +
            """"latest_charge":null,"next_action":${if (nextAction) """{"type":"display_qr","image_url_png":"https://qr.example/pi_1.png","expires_at":2000000000}""" else "null"}}"""
    )

    @Test
    fun qrCodeIsShownAndTheIntentFollowedToItsEnd() {
        val server = MockWebServer().apply {
            enqueue(intent("requires_action", nextAction = true))
            enqueue(intent("requires_action"))
            enqueue(intent("succeeded"))
            start()
        }
        val logger = LoggerFactory(LogLevel.NONE).create(HandleNextActionsOperation::class)
        val scope = CoroutineScope(Dispatchers.IO)
        val http = OkHttpClient.Builder()
            .addInterceptor(DefaultAccountIdHeaderInterceptor(object : AccountIdRepository {
                override val accountId = "acct_1"
            }))
            .enableRequestCompression(TrafficTypeRequestCompressionObserver(false) { _, _, _, _, _ -> })
            .build()
        val moshi = Moshi.Builder().add(ExpandableChargeJsonAdapter).add(WireJsonAdapterFactory()).addLast(KotlinJsonAdapterFactory()).build()
        val api = ApiClient(server.url("").toString().trimEnd('/'), http, moshi, SessionTokenRepository())
        val status = TerminalStatusManager(object : TerminalListener {}).apply {
            readerConnected(Reader(DeviceType.TAP_TO_PAY_DEVICE, "SIM-1", true), null)
        }
        val transactions = TransactionRepository().apply { beginTransaction("pi_1", null) }
        val settings = SettingsRepository()
        val adapter = TestAdapter()
        val proxy = ProxyResourceRepository(api, scope, pollIntervalMs = 10)
        val intent = PaymentIntent("pi_1", 500, "gbp", PaymentIntentStatus.REQUIRES_PAYMENT_METHOD, "pi_1_secret_x").apply {
            paymentMethodData = PaymentMethodData(
                PaymentMethodType.SWISH,
                nonCardPaymentMethod = NonCardPaymentMethod(NonCardPaymentMethod.NonCardPayment("swish")),
            )
        }
        val results = mutableListOf<PaymentIntentStatus?>()
        ConfirmPaymentIntentOperation(
            Confirmable(intent, "pi_1"), null, null, null, null,
            object : PaymentIntentCallback {
                override fun onSuccess(paymentIntent: PaymentIntent) {
                    synchronized(results) { results += paymentIntent.status }
                }

                override fun onFailure(e: TerminalException) = throw AssertionError(e)
            },
            ReaderFeatureFlagsProvider(), transactions, settings, adapter, ResourceRepository(api, proxy), status,
            UpdatePaymentIntentParamRepository(), CancelIntentManager(), TerminalOperationExceptionHandler(), logger,
            TerminalSessionRepository(), ComponentHealthLogger(logger), DefaultNextActionsImageProvider(settings) { null },
            api, proxy, scope, SessionTokenRepository(),
        ).run()

        val end = System.currentTimeMillis() + 5_000
        while (synchronized(results) { PaymentIntentStatus.SUCCEEDED !in results } && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(listOf(PaymentIntentStatus.SUCCEEDED), synchronized(results) { results.toList() })
        assertEquals("https://qr.example/pi_1.png", adapter.qrShown?.imageUrl)
        assertEquals(2_000_000_000_000L, adapter.qrShown?.expiresAtMs)
        assertEquals(PaymentMethodType.SWISH, transactions.nonCardPaymentMethodType)

        val confirm = server.takeRequest()
        assertEquals("acct_1", confirm.getHeader("Stripe-Account"))
        assertEquals("gzip", confirm.getHeader("Content-Encoding"))
        assertTrue(GZIPInputStream(confirm.body.inputStream()).readBytes().decodeToString().contains("\"swish\""))
        server.shutdown()
    }
}
