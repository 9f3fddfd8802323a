package com.stripe.paymentcollection

/** Measures how long the collection stays in a state. */
class PaymentCollectionStateTimer(private val clock: () -> Long = System::currentTimeMillis) {
    private var startedAt = clock()

    fun start() {
        startedAt = clock()
    }

    fun elapsedMillis(): Long = clock() - startedAt
}
