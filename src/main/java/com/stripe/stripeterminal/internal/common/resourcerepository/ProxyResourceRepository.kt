package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.internal.common.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Follows a PaymentIntent whose next action the customer completes elsewhere (on their phone,
 * through a QR code), by asking the payment service for it until it no longer requires action.
 */
internal class ProxyResourceRepository(
    private val apiClient: ApiClient,
    private val scope: CoroutineScope,
    private val pollIntervalMs: Long = 1_000,
) {
    @Volatile
    private var polling: Deferred<PaymentIntent>? = null

    suspend fun awaitActionRequiredPaymentIntentCompletion(
        id: String,
        stripeAccount: String?,
        clientSecret: String,
    ): Deferred<PaymentIntent> = scope.async {
        while (true) {
            val intent = apiClient.retrievePaymentIntent(clientSecret, stripeAccount)
            check(intent.id == id) { "The service returned ${intent.id} for $id" }
            if (intent.status != PaymentIntentStatus.REQUIRES_ACTION) return@async intent
            delay(pollIntervalMs)
        }
        @Suppress("UNREACHABLE_CODE")
        error("unreachable")
    }.also { polling = it }

    /** Stops following the intent; its waiter is canceled. */
    fun cancelPaymentIntentActionRequired() {
        polling?.cancel()
        polling = null
    }
}
