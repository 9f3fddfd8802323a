package com.stripe.hardware.magstripe

/** What the reader got from a swipe. */
sealed class MagStripeReadResult

/**
 * An encrypted track read, with its key serial number; [epb] and [epbKsn] are the encrypted PIN
 * block and its key serial number once the cardholder has entered a PIN.
 */
data class MagStripeReadSuccess(
    val encryptedTrack2: String,
    val ksn: String,
    val epb: String? = null,
    val epbKsn: String? = null,
) : MagStripeReadResult()

/** A swipe that could not be read. */
data object MagStripeReadFailure : MagStripeReadResult()
