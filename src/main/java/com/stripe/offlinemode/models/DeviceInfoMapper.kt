/*
 * Converts the shared DeviceInfo model into the REST API's ApiDeviceInfo, rebuilding each nested
 * message as its Api counterpart. Only toApiDeviceInfo can be called from outside. The private
 * helpers call each other down the tree, and COTS hardware is reached both directly and through
 * simulated hardware. A null nested message stays null because each one is mapped behind a safe
 * call. Scalar fields and some hardware fields are copied across unchanged.
 */
package com.stripe.offlinemode.models

import com.stripe.proto.api.rest.ApiApplicationModel
import com.stripe.proto.api.rest.ApiCOTSHardware
import com.stripe.proto.api.rest.ApiDeviceInfo
import com.stripe.proto.api.rest.ApiHardwareModel
import com.stripe.proto.api.rest.ApiLocation
import com.stripe.proto.api.rest.ApiPOSInfo
import com.stripe.proto.api.rest.ApiSimulatedHardware
import com.stripe.proto.api.rest.ApiUnknownHardware
import com.stripe.proto.model.common.ApplicationModel
import com.stripe.proto.model.common.COTSHardware
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.HardwareModel
import com.stripe.proto.model.common.Location
import com.stripe.proto.model.common.SimulatedHardware

/**
 * Arguments are positional, so their order must match the ApiDeviceInfo constructor.
 * hardware_variant is not null-checked and is sent as its enum constant's name; for example, a
 * constant FOO becomes the string "FOO".
 */
internal fun DeviceInfo.toApiDeviceInfo() = ApiDeviceInfo(
    this.device_class,
    this.device_uuid,
    this.hardware_model?.toApiHardwareModel(),
    this.app_model?.toApiApplicationModel(),
    this.device_ip,
    this.host_hw_version,
    this.host_os_version,
    this.hostname,
    this.connectivity_source,
    this.bbpos_firmware,
    this.bbpos_base_config,
    this.bbpos_key_profile,
    this.bbpos_rom,
    this.stripe_config_hash,
    this.location?.toApiLocation(),
    this.rom_version,
    this.base_config_version,
    this.hardware_variant.name,
    this.firmware_version
)

/**
 * Only unknown_hardware, pos_info, simulated_hardware and cots_hardware are rebuilt.
 * verifone_hardware, bbpos_hardware and verifone_third_party_hardware are handed over as the same
 * objects, so both models share those types.
 */
private fun HardwareModel.toApiHardwareModel(): ApiHardwareModel {
    return ApiHardwareModel(
        unknown_hardware = this.unknown_hardware?.let {
            // Only the description text is carried into the new Api wrapper; pos_info is handled
            // the same way below.
            ApiUnknownHardware(hardware_description = it.hardware_description)
        },
        verifone_hardware = this.verifone_hardware,
        pos_info = this.pos_info?.let { ApiPOSInfo(description = it.description) },
        bbpos_hardware = this.bbpos_hardware,
        simulated_hardware = this.simulated_hardware?.toApiSimulatedHardware(),
        cots_hardware = this.cots_hardware?.toApiCOTSHardware(),
        verifone_third_party_hardware = this.verifone_third_party_hardware
    )
}

/**
 * Mirrors the hardware-model mapping without the unknown and POS variants, and reuses the same
 * COTS converter for its nested COTS entry.
 */
private fun SimulatedHardware.toApiSimulatedHardware(): ApiSimulatedHardware {
    return ApiSimulatedHardware(
        verifone_hardware = this.verifone_hardware,
        bbpos_hardware = this.bbpos_hardware,
        cots_hardware = this.cots_hardware?.toApiCOTSHardware(),
        verifone_third_party_hardware = this.verifone_third_party_hardware
    )
}

private fun COTSHardware.toApiCOTSHardware(): ApiCOTSHardware {
    return ApiCOTSHardware(
        name = this.name,
        model = this.model,
        manufacturer = this.manufacturer,
        mobile_os = this.mobile_os
    )
}

private fun ApplicationModel.toApiApplicationModel(): ApiApplicationModel {
    return ApiApplicationModel(
        app_id = this.app_id,
        app_version = this.app_version
    )
}

/**
 * Country is the only location field that reaches the API model.
 */
private fun Location.toApiLocation(): ApiLocation {
    return ApiLocation(country = this.country)
}
