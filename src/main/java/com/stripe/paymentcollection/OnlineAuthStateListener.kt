package com.stripe.paymentcollection

/**
 * Told when the payment service's online authorization of a collected card starts and ends, so
 * the reader can show that the payment is being processed and then its outcome.
 */
interface OnlineAuthStateListener {
    fun onOnlineAuthorizationStarted()

    fun onOnlineAuthorizationCompleted(approved: Boolean)
}
