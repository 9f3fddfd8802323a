package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.PaymentStatus

/**
 * Follows the Terminal's connection and payment state. Every member has a default, so an app
 * overrides only what it shows.
 */
interface TerminalListener {
    fun onConnectionStatusChange(status: ConnectionStatus) {}

    fun onPaymentStatusChange(status: PaymentStatus) {}
}
