package com.stripe.hardware.status

/** The beeps a reader plays: a card read well, or something needs the cardholder's attention. */
enum class AudioAlertType {
    SUCCESS,
    ALERT,
}
