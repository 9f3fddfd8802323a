package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.stripeterminal.external.models.DeviceType

/**
 * What a kind of reader can do. A tap-to-pay phone is not a mobile POS reader: it has no session to
 * start, no updates to install and no screen of its own for surcharge consent.
 */
object DeviceTypeExtensions {
    private val mposDevices = emptySet<DeviceType>()
    private val shopifyDevices = emptySet<DeviceType>()
    private val surchargeConsentDevices = emptySet<DeviceType>()

    @JvmName("isMposDeviceType")
    fun DeviceType.isMposDevice(): Boolean = this in mposDevices

    fun DeviceType.isShopifyDevice(): Boolean = this in shopifyDevices

    fun isMposDevice(deviceType: DeviceType): Boolean = deviceType.isMposDevice()

    fun supportsSurchargeConsent(deviceType: DeviceType): Boolean = deviceType in surchargeConsentDevices
}
