package com.stripe.cancelintent

/**
 * An SDK operation working on one PaymentIntent, which must stop before that intent is canceled.
 */
interface CancelableIntentOperation {
    /** Stops the operation and returns once it has stopped. */
    fun cancelIntent()
}
