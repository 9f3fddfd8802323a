package com.stripe.stripeterminal.external.models

/**
 * A card reader found by discovery. For tap to pay it is the phone itself.
 */
class Reader(
    val deviceType: DeviceType,
    val serialNumber: String?,
    val isSimulated: Boolean,
    val firmwareVersion: String? = null,
) {
    var availableUpdate: ReaderSoftwareUpdate? = null

    /** The location the reader was connected for; set on connect. */
    var locationId: String? = null
        internal set
}
