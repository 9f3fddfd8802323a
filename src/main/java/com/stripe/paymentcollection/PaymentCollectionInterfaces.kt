package com.stripe.paymentcollection

/** Receives what the payment-collection states yield: reader commands and screens to show. */
interface PaymentCollectionEventDelegate {
    fun onHandlePaymentCollectionEvent(event: PaymentCollectionEvent)
}

/** The features that the reader's settings turn on for payment collection. */
interface PaymentCollectionFeatureFlagRepository {
    fun fleetPurchaseRestrictionsEnabled(): Boolean
}
