package com.stripe.stripeterminal.external.models

/**
 * What the reader shows for a QR-code next action, until [expiresAtMs].
 */
data class QrCodeDisplayData(
    val paymentMethodType: PaymentMethodType,
    val imageUrl: String,
    val svgImageUrl: String?,
    val expiresAtMs: Long,
)
