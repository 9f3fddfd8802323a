package com.stripe.cots.aidlservice

/**
 * A card as the tap-to-pay service read it: what may be shown of it, and [readerData], the card's
 * payload for the payment service to authorise.
 */
data class TtpCardRead(
    val brand: String,
    val last4: String,
    val expMonth: Int,
    val expYear: Int,
    val readerData: String,
)
