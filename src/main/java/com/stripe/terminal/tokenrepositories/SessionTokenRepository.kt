package com.stripe.terminal.tokenrepositories

/**
 * The session token that the payment service gave on reader activation; it authorises the SDK's
 * requests until the reader disconnects.
 */
class SessionTokenRepository {
    @Volatile
    var sessionToken: String? = null
}
