package com.stripe.paymentcollection

import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.statemachine.StateMachine

/** A payment-collection machine with one handler registered, and the events it yielded. */
internal class TestPaymentCollection(handler: (PaymentCollectionLogger) -> PaymentCollectionStateHandler) {
    val events = mutableListOf<PaymentCollectionEvent>()
    val machine = StateMachine<PaymentCollectionState, PaymentCollectionData>()
    private val logger = object : PaymentCollectionLogger {
        override fun d(message: String, vararg fields: Pair<String, Any?>) = Unit
        override fun i(message: String, vararg fields: Pair<String, Any?>) = Unit
        override fun w(message: String, vararg fields: Pair<String, Any?>) = Unit
    }

    init {
        handler(logger).register(machine, object : PaymentCollectionEventDelegate {
            override fun onHandlePaymentCollectionEvent(event: PaymentCollectionEvent) {
                events += event
            }
        })
    }

    /** Enters [state] with [data], coming from PROCESSING (which has no handler here). */
    fun enter(state: PaymentCollectionState, data: PaymentCollectionData) {
        machine.updateDataWithoutCallback(data)
        machine.transitionTo(PaymentCollectionState.PROCESSING)
        machine.transitionTo(state)
    }
}
