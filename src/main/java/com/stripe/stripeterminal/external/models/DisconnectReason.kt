package com.stripe.stripeterminal.external.models

enum class DisconnectReason {
    UNKNOWN,
    REBOOT_REQUESTED,
    SECURITY_REBOOT,
}
