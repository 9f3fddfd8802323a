package com.stripe.hardware.reactive

/** What a card reader reports about itself when asked. */
data class ReaderInfo(
    /** The buzzer volume set on the reader for debugging, if one was set. */
    val debugBuzzerVolume: Int? = null,
)
