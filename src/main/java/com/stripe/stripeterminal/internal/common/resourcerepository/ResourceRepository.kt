package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.paymentcollection.OnlineAuthStateListener
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.adapter.requireOnlineOrOfflineId
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData
import com.stripe.stripeterminal.internal.models.PaymentMethodData

/**
 * Confirms PaymentIntents at the payment service with what the reader collected.
 */
internal class ResourceRepository(
    private val apiClient: ApiClient,
    private val proxyResourceRepository: ProxyResourceRepository,
) {
    /**
     * Confirms [intent] with its collected payment method (or the one already attached to it). When
     * the service asks for strong customer authentication and [immediateRecollectForSca] holds, the
     * card is collected once more with [collectScaPaymentMethodData] and the confirm sent again.
     */
    @Suppress("LongParameterList")
    fun confirmPaymentIntent(
        intent: PaymentIntent,
        getCollectiblePayment: (PaymentMethodData) -> String?,
        collectiblePaymentMethod: (PaymentMethodData) -> Map<String, Any?>,
        collectScaPaymentMethodData: () -> PaymentMethodData,
        immediateRecollectForSca: Boolean,
        onlineAuthStateListener: OnlineAuthStateListener,
        amountSurcharge: Long?,
        returnUrl: String?,
        collectedFleetPromptData: CollectedFleetPromptData?,
    ): PaymentIntent {
        var data = intent.paymentMethodData
        var recollected = false
        while (true) {
            val body = buildMap {
                if (data != null) {
                    val type = data!!.type.typeName
                    put("payment_method_data", mapOf("type" to type, type to collectiblePaymentMethod(data!!) + ("reader_data" to getCollectiblePayment(data!!))))
                } else {
                    put("payment_method", intent.paymentMethodId)
                }
                amountSurcharge?.let { put("amount_surcharge", it) }
                returnUrl?.let { put("return_url", it) }
                collectedFleetPromptData?.let { fleet -> put("fleet_prompts", fleet.promptValues.associate { (it.type.tag ?: "") to it.value }) }
            }
            onlineAuthStateListener.onOnlineAuthorizationStarted()
            try {
                return apiClient.confirmPaymentIntent(intent.requireOnlineOrOfflineId(), body).also {
                    onlineAuthStateListener.onOnlineAuthorizationCompleted(true)
                }
            } catch (e: TerminalException) {
                onlineAuthStateListener.onOnlineAuthorizationCompleted(false)
                val scaRequested = e.errorCode == TerminalErrorCode.DECLINED_BY_STRIPE_API &&
                    e.apiError?.declineCode in SCA_DECLINE_CODES
                if (!scaRequested || !immediateRecollectForSca || recollected || data == null) throw e
                recollected = true
                data = collectScaPaymentMethodData()
            }
        }
    }

    /** Stops a confirm that is waiting for the service's answer. */
    fun cancelConfirmPaymentIntent(callback: Callback) {
        apiClient.cancelInFlight()
        callback.onSuccess()
    }

    fun cancelPaymentIntentActionRequired() = proxyResourceRepository.cancelPaymentIntentActionRequired()

    private companion object {
        val SCA_DECLINE_CODES = setOf("authentication_required", "online_or_offline_pin_required")
    }
}
