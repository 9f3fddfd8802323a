package com.stripe.stripeterminal.internal.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.stripe.jvmcore.traffictype.TrafficType
import com.stripe.payserver.lib.lpm_ui_platform.terminal.LpmConfig
import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs
import com.stripe.proto.model.rest.ExpandableCharge
import com.stripe.stripeterminal.external.models.ApiError
import com.stripe.stripeterminal.external.models.NextAction
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import java.io.IOException
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The payment service's REST API as the SDK uses it. Requests carry the reader session's token;
 * bodies and answers are JSON. A refused request fails with the service's error: a declined card as
 * DECLINED_BY_STRIPE_API, anything else as STRIPE_API_ERROR; no answer at all as
 * STRIPE_API_CONNECTION_ERROR.
 */
internal class ApiClient(
    private val baseUrl: String,
    private val httpClient: OkHttpClient,
    moshi: Moshi,
    private val sessionTokenRepository: SessionTokenRepository,
) {
    private val intentAdapter: JsonAdapter<RestPaymentIntent> = moshi.adapter(RestPaymentIntent::class.java)
    private val activationAdapter: JsonAdapter<RestActivation> = moshi.adapter(RestActivation::class.java)
    private val specAdapter: JsonAdapter<PaymentMethodSpecs.PaymentMethodSpec> =
        moshi.adapter(PaymentMethodSpecs.PaymentMethodSpec::class.java)
    private val errorAdapter: JsonAdapter<RestErrorBody> = moshi.adapter(RestErrorBody::class.java)
    private val mapAdapter: JsonAdapter<Map<*, *>> = moshi.adapter(Map::class.java)

    @Volatile
    private var inFlight: Call? = null

    /** Starts a reader session for [serialNumber] at [locationId], authorised by a connection token. */
    fun activateReader(connectionToken: String, serialNumber: String, deviceType: String, locationId: String): RestActivation =
        activationAdapter.fromJson(
            call(
                "POST", "/v1/terminal/readers/activate", "activateReader",
                mapOf("serial_number" to serialNumber, "device_type" to deviceType, "location" to locationId),
                token = connectionToken,
            )
        )!!

    fun retrievePaymentIntent(clientSecret: String, stripeAccount: String? = null): PaymentIntent {
        val id = clientSecret.substringBefore("_secret_")
        return intentAdapter.fromJson(
            call("GET", "/v1/payment_intents/$id?client_secret=$clientSecret", "retrievePaymentIntent", account = stripeAccount)
        )!!.toPaymentIntent()
    }

    fun confirmPaymentIntent(intentId: String, body: Map<String, Any?>): PaymentIntent =
        intentAdapter.fromJson(call("POST", "/v1/payment_intents/$intentId/confirm", "confirmPaymentIntent", body))!!
            .toPaymentIntent()

    /** The spec of one non-card payment method type; null when the service has none. */
    fun loadPaymentMethodSpec(type: String): PaymentMethodSpecs.PaymentMethodSpec? = try {
        specAdapter.fromJson(call("GET", "/v1/terminal/payment_method_specs/$type", "loadPaymentMethodSpec"))
    } catch (e: TerminalException) {
        if (e.apiError?.code == "resource_missing") null else throw e
    }

    /** Stops the request that is waiting for its answer, which then fails with CANCELED. */
    fun cancelInFlight() {
        inFlight?.cancel()
    }

    private fun call(
        method: String,
        path: String,
        name: String,
        body: Map<String, Any?>? = null,
        token: String? = sessionTokenRepository.sessionToken,
        account: String? = null,
    ): String {
        val request = Request.Builder()
            .url(baseUrl + path)
            .method(method, body?.let { mapAdapter.toJson(it).toRequestBody(JSON) })
            .tag(TrafficType::class.java, TrafficType("payment_service", name))
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .apply { account?.let { header("Stripe-Account", it) } }
            .build()
        val call = httpClient.newCall(request)
        inFlight = call
        try {
            call.execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (response.isSuccessful) return text
                throw toException(response.code, text)
            }
        } catch (e: IOException) {
            if (call.isCanceled()) throw TerminalException(TerminalErrorCode.CANCELED, "The request was canceled", e)
            throw TerminalException(TerminalErrorCode.STRIPE_API_CONNECTION_ERROR, "Could not reach the payment service", e)
        } finally {
            inFlight = null
        }
    }

    private fun toException(status: Int, text: String): TerminalException {
        val error = runCatching { errorAdapter.fromJson(text)?.error }.getOrNull()
        val apiError = ApiError(error?.type, error?.code, error?.decline_code, error?.message)
        val declined = error?.decline_code != null || error?.code == "card_declined"
        return TerminalException(
            if (declined) TerminalErrorCode.DECLINED_BY_STRIPE_API else TerminalErrorCode.STRIPE_API_ERROR,
            error?.message ?: "The payment service answered $status",
            apiError = apiError,
        )
    }

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}

internal data class RestActivation(
    val session_token: String?,
    val sdk_rpc_session_token: String?,
    val reader_rpc_session_token: String?,
    val account_id: String?,
    val country: String?,
    val lpm_config: LpmConfig?,
    val payment_method_specs: PaymentMethodSpecs?,
)

internal data class RestPaymentIntent(
    val id: String?,
    val amount: Long,
    val currency: String?,
    val status: String?,
    val client_secret: String?,
    val payment_method: String?,
    val latest_charge: ExpandableCharge?,
    val next_action: RestNextAction?,
) {
    fun toPaymentIntent() = PaymentIntent(
        id = id,
        amount = amount,
        currency = currency,
        status = PaymentIntentStatus.fromName(status),
        clientSecret = client_secret,
        paymentMethodId = payment_method,
        latestCharge = latest_charge?.id,
        nextAction = next_action?.let {
            // expires_at is in seconds, the model keeps milliseconds.
            NextAction(it.type, it.image_url_png, it.image_url_svg, it.expires_at?.times(1000))
        },
    )
}

internal data class RestNextAction(val type: String?, val image_url_png: String?, val image_url_svg: String?, val expires_at: Long?)

internal data class RestErrorBody(val error: RestError?)

internal data class RestError(val type: String?, val code: String?, val decline_code: String?, val message: String?)
