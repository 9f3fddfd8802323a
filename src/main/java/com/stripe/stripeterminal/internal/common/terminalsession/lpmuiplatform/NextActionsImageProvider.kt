package com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform

import com.stripe.stripeterminal.external.models.NextAction
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * Where the QR code of a non-card next action is found, and when it expires.
 */
internal interface NextActionsImageProvider {
    suspend fun getNonCardPaymentMethodTypeAndImageUrl(nextAction: NextAction, paymentMethodType: PaymentMethodType): String?

    suspend fun getNonCardPaymentMethodSvgImageUrl(nextAction: NextAction, paymentMethodType: PaymentMethodType): String?

    suspend fun getQrCodeExpirationMs(nextAction: NextAction, paymentMethodType: PaymentMethodType): Long?
}
