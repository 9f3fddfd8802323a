package com.stripe.hardware.emv

/**
 * An EMV application on the card. [priorityIndicator] is tag 87: when its bit 8 is set the
 * application may not be selected without the cardholder's confirmation.
 */
data class Application(
    val aid: String,
    val label: String?,
    val priorityIndicator: Int? = null,
) {
    val canAutomaticallySelectApplication: Boolean
        get() = priorityIndicator == null || priorityIndicator and CONFIRMATION_REQUIRED == 0

    private companion object {
        const val CONFIRMATION_REQUIRED = 0x80
    }
}
