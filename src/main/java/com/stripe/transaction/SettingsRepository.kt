package com.stripe.transaction

import com.stripe.payserver.lib.lpm_ui_platform.terminal.LpmConfig
import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs

/**
 * The account settings that the payment service sent when the reader was activated.
 */
class SettingsRepository {
    @Volatile
    var lpmConfig: LpmConfig = LpmConfig()

    @Volatile
    var paymentMethodSpecs: PaymentMethodSpecs? = null
}
