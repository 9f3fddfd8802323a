package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * What a confirmed PaymentIntent still needs, such as a QR code for a non-card payment method.
 * Serialized with lowerCamelCase keys, which intent paths are resolved against.
 */
@Serializable
data class NextAction(
    val type: String? = null,
    val nonCardPaymentMethodTypeAndImageUrl: String? = null,
    val nonCardPaymentMethodSvgImageUrl: String? = null,
    val qrCodeExpirationMs: Long? = null,
) : java.io.Serializable
