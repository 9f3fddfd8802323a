package uk.co.ixrilio.football

import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException

/**
 * Hands the Terminal connection tokens, which the club server gets from the payment service. The
 * Terminal asks on its own thread, so the request is made there.
 */
object TokenProvider : ConnectionTokenProvider {
    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        val api = Backend.api ?: return callback.onFailure(ConnectionTokenException("No access code is set up"))
        try {
            callback.onSuccess(api.post("/api/connection-token").getString("secret"))
        } catch (e: Exception) {
            callback.onFailure(ConnectionTokenException("Couldn't get a connection token: ${e.message}", e))
        }
    }
}
