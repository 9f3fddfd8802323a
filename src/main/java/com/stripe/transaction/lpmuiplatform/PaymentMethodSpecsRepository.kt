package com.stripe.transaction.lpmuiplatform

import com.stripe.payserver.lib.lpm_ui_platform.terminal.PaymentMethodSpecs
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * Loads the spec of one non-card payment method type, or null when there is none.
 */
fun interface PaymentMethodSpecsRepository {
    suspend fun load(type: PaymentMethodType): PaymentMethodSpecs.PaymentMethodSpec?
}
