package com.stripe.payserver.lib.lpm_ui_platform.terminal

/**
 * The account's settings for non-card payment methods: where a customer returns after paying,
 * how long a QR-code payment is expected to take (0: unset), and the types whose specs name the
 * QR code's intent paths.
 */
data class LpmConfig(
    val default_return_url: String = "",
    val handle_next_action_expected_duration_ms: Long = 0,
    val luxe_enabled_payment_method_types: List<String> = emptyList(),
)
