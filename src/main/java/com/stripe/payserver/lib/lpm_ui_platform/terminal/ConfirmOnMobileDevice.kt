package com.stripe.payserver.lib.lpm_ui_platform.terminal

/**
 * How a non-card payment method is confirmed on the customer's phone: through a payment link
 * whose QR image and expiry are found at the given intent paths of the confirmed intent.
 */
data class ConfirmOnMobileDevice(val mobile_payment_link: MobilePaymentLink? = null) {
    data class MobilePaymentLink(
        val qr_image_url_png: IntentPathSpec? = null,
        val qr_expires_at: IntentPathSpec? = null,
    )

    /** A value to read from the intent, e.g. "next_action[swish_handle_redirect][qr_code][image_url_png]". */
    data class IntentPathSpec(val intent_path: String? = null)
}
