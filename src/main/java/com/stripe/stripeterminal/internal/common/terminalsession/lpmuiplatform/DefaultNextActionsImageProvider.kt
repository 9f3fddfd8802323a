/*
 * Resolves the QR image URL and QR expiry for a non-card next action by reading them out of the
 * next action through an intent path taken from payment method specs. When no path or no parsed
 * value is found, it falls back to the next action's own fields. maybeGetLuxeIntentPath does the
 * lookup for both getters, each passing a lambda that picks its field of the mobile payment link;
 * the SVG URL is passed through unchanged.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.lpmuiplatform

import com.stripe.payserver.lib.lpm_ui_platform.terminal.ConfirmOnMobileDevice
import com.stripe.stripeterminal.external.models.NextAction
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.LuxeIntentPathParser
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.lpmuiplatform.PaymentMethodSpecsRepository

internal class DefaultNextActionsImageProvider(
    private val settingsRepository: SettingsRepository,
    private val paymentMethodSpecsRepository: PaymentMethodSpecsRepository
) : NextActionsImageProvider {
    override suspend fun getNonCardPaymentMethodTypeAndImageUrl(
        nextAction: NextAction,
        paymentMethodType: PaymentMethodType
    ): String? = maybeGetLuxeIntentPath(paymentMethodType) {
        it.qr_image_url_png?.intent_path
    }?.let {
        LuxeIntentPathParser.getImageUrlFromIntentPath(
            nextAction,
            it
        )
    } ?: nextAction.nonCardPaymentMethodTypeAndImageUrl

    override suspend fun getNonCardPaymentMethodSvgImageUrl(
        nextAction: NextAction,
        paymentMethodType: PaymentMethodType
    ): String? = nextAction.nonCardPaymentMethodSvgImageUrl

    override suspend fun getQrCodeExpirationMs(
        nextAction: NextAction,
        paymentMethodType: PaymentMethodType
    ): Long? = maybeGetLuxeIntentPath(paymentMethodType) {
        it.qr_expires_at?.intent_path
    }?.let {
        // The parsed value is scaled by 1000 to milliseconds, so 90 becomes 90000; a null parse
        // falls through to qrCodeExpirationMs.
        LuxeIntentPathParser.getLongFromIntentPath(nextAction, it)?.times(1000)
    } ?: nextAction.qrCodeExpirationMs

    private suspend fun maybeGetLuxeIntentPath(
        paymentMethodType: PaymentMethodType,
        getIntentPath: (ConfirmOnMobileDevice.MobilePaymentLink) -> String?
    ): String? {
        // Only payment method types enabled for Luxe resolve an intent path.
        if (!settingsRepository.lpmConfig
                .luxe_enabled_payment_method_types
                .contains(paymentMethodType.typeName)
        ) {
            // A null here sends both getters to their next-action fallback.
            return null
        }

        // Settings are checked first, then the specs repository.
        settingsRepository.paymentMethodSpecs
            ?.payment_method_specs
            ?.find { it.type == paymentMethodType.typeName }
            ?.let { spec ->
                spec.next_action_spec
                    ?.confirm_response_status_specs
                    ?.confirm_on_mobile_device
                    ?.mobile_payment_link
                    ?.let(getIntentPath)?.let { return it }
            }

        // Reached when settings hold no spec for the type or that spec yields no path, including a
        // spec whose selected field is null.
        return paymentMethodSpecsRepository
            .load(paymentMethodType)
            ?.next_action_spec
            ?.confirm_response_status_specs
            ?.confirm_on_mobile_device
            ?.mobile_payment_link
            ?.let(getIntentPath)
    }
}
