package com.stripe.paymentcollection

/** Where the customer's confirmation of the payment stands. */
sealed class UserPaymentConfirmationStatus {
    data object NotRequested : UserPaymentConfirmationStatus()

    data object Requested : UserPaymentConfirmationStatus()

    /** The customer asked to pay with another application of the card. */
    data object ChangeApplication : UserPaymentConfirmationStatus()

    data object ApplicationSelectionRequested : UserPaymentConfirmationStatus()

    data class Completed(val confirmed: Boolean) : UserPaymentConfirmationStatus()
}
