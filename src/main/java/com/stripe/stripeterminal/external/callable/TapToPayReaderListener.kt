package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader

/**
 * Follows the connected tap-to-pay reader: an unexpected disconnect, and the outcome of the
 * automatic reconnect that may follow it.
 */
interface TapToPayReaderListener {
    fun onReaderReconnectSucceeded(reader: Reader)

    fun onReaderReconnectFailed(reader: Reader)

    fun onDisconnect(reason: DisconnectReason)
}
