package com.stripe.stripeterminal.external.models

enum class DisconnectReason {
    UNKNOWN,
    DISCONNECT_REQUESTED,
    REBOOT_REQUESTED,
    SECURITY_REBOOT,
}
