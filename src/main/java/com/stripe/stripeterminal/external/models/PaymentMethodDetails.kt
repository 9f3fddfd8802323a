package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

// The per-type details that a PaymentMethod carries, under the keys of its SerialName values.

@Serializable
data class CardDetails(
    val brand: String? = null,
    val country: String? = null,
    @Redacted val expMonth: Int? = null,
    @Redacted val expYear: Int? = null,
    val funding: String? = null,
    val last4: String? = null,
) : java.io.Serializable

@Serializable
data class CardNetworks(val available: List<String> = emptyList(), val preferred: String? = null) : java.io.Serializable

@Serializable
data class Wallet(val type: String? = null) : java.io.Serializable

@Serializable
data class WechatPayDetails(val transactionId: String? = null) : java.io.Serializable

@Serializable
data class AffirmDetails(val transactionId: String? = null) : java.io.Serializable

@Serializable
data class DemoPayDetails(val transactionId: String? = null) : java.io.Serializable

@Serializable
data class KlarnaDetails(val preferredLocale: String? = null) : java.io.Serializable

@Serializable
data class PaynowDetails(val reference: String? = null) : java.io.Serializable

@Serializable
data class PaypayDetails(val reference: String? = null) : java.io.Serializable

@Serializable
data class GiftCardDetails(val brand: String? = null, val last4: String? = null) : java.io.Serializable

@Serializable
data class SwishDetails(@Redacted val verifiedPhone: String? = null, val paymentReference: String? = null) : java.io.Serializable
