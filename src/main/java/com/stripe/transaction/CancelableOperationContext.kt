package com.stripe.transaction

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable

/**
 * Cancels whichever operation of one transaction is running. A cancel that comes before any
 * operation has started is kept and applied to the next one that attaches.
 */
class CancelableOperationContext {
    private var active: Cancelable? = null
    private var pendingCancel: Callback? = null

    fun attach(operation: Cancelable) {
        val cancel = synchronized(this) {
            active = operation
            pendingCancel.also { pendingCancel = null }
        }
        cancel?.let { operation.cancel(it) }
    }

    fun cancel(callback: Callback) {
        val operation = synchronized(this) {
            active.also { if (it == null) pendingCancel = callback }
        }
        operation?.cancel(callback)
    }
}
