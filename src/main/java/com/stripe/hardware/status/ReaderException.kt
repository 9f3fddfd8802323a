package com.stripe.hardware.status

/** An error that the card reader reported. */
class ReaderException(message: String) : Exception(message)
