package com.stripe.stripeterminal.external.models

/**
 * The kind of reader. [deviceName] is the name stored with a reader's session token.
 */
enum class DeviceType(val deviceName: String) {
    TAP_TO_PAY_DEVICE("tap_to_pay_device"),
    UNKNOWN("unknown"),
}
