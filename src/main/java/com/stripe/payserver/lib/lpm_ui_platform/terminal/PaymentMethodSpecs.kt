package com.stripe.payserver.lib.lpm_ui_platform.terminal

/**
 * The payment service's specs of the non-card payment methods, one per type name.
 */
data class PaymentMethodSpecs(val payment_method_specs: List<PaymentMethodSpec> = emptyList()) {
    data class PaymentMethodSpec(val type: String? = null, val next_action_spec: NextActionSpec? = null)

    data class NextActionSpec(val confirm_response_status_specs: ConfirmResponseStatusSpecs? = null)

    data class ConfirmResponseStatusSpecs(val confirm_on_mobile_device: ConfirmOnMobileDevice? = null)
}
