package com.stripe.paymentcollection.log

/** The payment-collection states' logger: a message with named fields. */
interface PaymentCollectionLogger {
    fun d(message: String, vararg fields: Pair<String, Any?>)

    fun i(message: String, vararg fields: Pair<String, Any?>)

    fun w(message: String, vararg fields: Pair<String, Any?>)
}
