package com.stripe.paymentcollection

/** The states of collecting a card payment on the reader. */
enum class PaymentCollectionState {
    COLLECTION,
    PIN_ENTRY,
    PAYMENT_CONFIRMATION,
    PROCESSING,
    FLEET_PROMPTING,
    FLEET_PURCHASE_RESTRICTION_CHECK,
    ONLINE_AUTHORIZATION,
    COLLECTION_COMPLETE,
    PREPARE_TO_COLLECT_AGAIN,
    CANCEL,
    FINISHED,
}
