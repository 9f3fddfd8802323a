package com.stripe.cots.contactless.util

/** What a Tap to Pay end-to-end test does with the card. */
enum class TtpEndToEndTestType {
    PAYMENT,
    SAVE,
    REFUND,
}
