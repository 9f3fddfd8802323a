package com.stripe.hardware.status

/** The tones that the reader plays: a success beep, or an alert. */
enum class AudioAlertType { SUCCESS, ALERT }
