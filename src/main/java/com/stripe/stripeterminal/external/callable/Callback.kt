package com.stripe.stripeterminal.external.callable

/**
 * Reports the end of an operation that returns nothing.
 */
interface Callback : ErrorCallback {
    fun onSuccess()
}
