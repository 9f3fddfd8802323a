package com.stripe.stripeterminal.external.callable

/**
 * A running operation that the caller may stop. [cancel] reports through [callback] whether the
 * operation could still be stopped; the operation's own callback then fails with CANCELED.
 */
interface Cancelable {
    val isCompleted: Boolean

    fun cancel(callback: Callback)
}
