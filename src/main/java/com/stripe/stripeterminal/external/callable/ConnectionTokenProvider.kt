package com.stripe.stripeterminal.external.callable

/**
 * Supplied by the app: fetches a connection token from the app's own server, which asks the
 * payment service for one. The Terminal calls it whenever it needs a new session.
 */
interface ConnectionTokenProvider {
    fun fetchConnectionToken(callback: ConnectionTokenCallback)
}
