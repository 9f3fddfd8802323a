package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.callable.TapToPayReaderListener

sealed class ConnectionConfiguration {
    /**
     * With [autoReconnectOnUnexpectedDisconnect] the SDK reconnects by itself after a disconnect
     * that nobody asked for, and tells [tapToPayReaderListener] how that went.
     */
    class TapToPayConnectionConfiguration(
        val useCase: TapUseCase,
        val autoReconnectOnUnexpectedDisconnect: Boolean,
        val tapToPayReaderListener: TapToPayReaderListener?,
    ) : ConnectionConfiguration()
}
