package com.stripe.cancelintent

import com.stripe.stripeterminal.internal.common.enum_.AdapterType

/**
 * Keeps, per PaymentIntent id, the operations that work on that intent, from the time they are
 * queued until they complete.
 */
class CancelIntentManager {
    private val operations = mutableMapOf<String, MutableMap<CancelableIntentOperation, AdapterType>>()

    @Synchronized
    fun onQueueIntentOperation(intentId: String, operation: CancelableIntentOperation, adapterType: AdapterType) {
        operations.getOrPut(intentId) { mutableMapOf() }[operation] = adapterType
    }

    @Synchronized
    fun onCompleteIntentOperation(intentId: String, operation: CancelableIntentOperation) {
        val forIntent = operations[intentId] ?: return
        forIntent.remove(operation)
        if (forIntent.isEmpty()) operations.remove(intentId)
    }
}
