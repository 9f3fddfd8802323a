/*
 * Models a payment method as an immutable value type that kotlinx.serialization can encode and
 * decode, with a nested type for card-present details. @SerialName maps payload keys such as
 * "card" and "cardPresent" onto the longer Kotlin property names. Both classes also implement
 * java.io.Serializable.
 */
package com.stripe.stripeterminal.external.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id lacks a default, so a payload needs just that key to decode. Every detail object and
 * type may be null, and metadata starts as an empty map unless a payload sets it to null.
 */
@Serializable
data class PaymentMethod(
    val id: String,
    @SerialName("card") val cardDetails: CardDetails? = null,
    @SerialName("cardPresent") val cardPresentDetails: CardPresent? = null,
    val created: Long = 0,
    val customer: String? = null,
    val livemode: Boolean = false,
    @Redacted val metadata: Map<String, String>? = HashMap(),
    val type: PaymentMethodType? = null,
    @SerialName("interacPresent")
    val interacPresentDetails: CardPresent? = null,
    @SerialName("wechatPay")
    val wechatPayDetails: WechatPayDetails? = null,
    @SerialName("affirm")
    val affirmDetails: AffirmDetails? = null,
    @SerialName("demoPay")
    internal val demoPayDetails: DemoPayDetails? = null,
    @SerialName("klarna")
    val klarnaDetails: KlarnaDetails? = null,
    @SerialName("paynow")
    val paynowDetails: PaynowDetails? = null,
    @SerialName("paypay")
    val paypayDetails: PaypayDetails? = null,
    @SerialName("giftCard")
    val giftCardDetails: GiftCardDetails? = null,
    @SerialName("swish")
    val swishDetails: SwishDetails? = null
) : java.io.Serializable {

    /**
     * Shared by cardPresentDetails and interacPresentDetails. preferredLocales defaults to an
     * empty list, not null, so it can be iterated without a null check.
     */
    @Serializable
    data class CardPresent(
        val brand: String? = null,
        val brandProduct: String? = null,
        @Redacted val cardholderName: String? = null,
        val country: String? = null,
        val description: String? = null,
        @Redacted val expMonth: Int? = null,
        @Redacted val expYear: Int? = null,
        val funding: String? = null,
        val iin: String? = null,
        val issuer: String? = null,
        val last4: String? = null,
        val networks: CardNetworks? = null,
        val preferredLocales: List<String> = emptyList(),
        val readMethod: String? = null,
        val wallet: Wallet? = null,
        @Redacted val paymentAccountReference: String? = null
    ) : java.io.Serializable
}
