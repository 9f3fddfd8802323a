package com.stripe.stripeterminal.internal.common.log

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader

/**
 * The log record of one SDK call: its name and what it was called with.
 */
internal data class SdkRequest(val name: String, val fields: Map<String, String?> = emptyMap()) {
    companion object {
        fun reconnectReader(reader: Reader) = SdkRequest("reconnectReader", mapOf("serial_number" to reader.serialNumber))

        fun collectPaymentMethod(intent: PaymentIntent) = SdkRequest("collectPaymentMethod", mapOf("payment_intent" to intent.id))

        fun confirmPaymentIntent(intent: PaymentIntent) = SdkRequest("confirmPaymentIntent", mapOf("payment_intent" to intent.id))

        fun handleNextActions() = SdkRequest("handleNextActions")
    }
}
