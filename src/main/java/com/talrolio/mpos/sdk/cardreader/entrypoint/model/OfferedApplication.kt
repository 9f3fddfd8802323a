package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.s.dx.hexToBytes
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * An application the card offers for selection: its label, AID and language, its priority
 * indicator, its FCI when present, and the features configured for it.
 */
class OfferedApplication(
    val label: String?,
    val applicationIdentifier: String,
    val languagePreference: String?,
    val priorityIndicator: Tlv?,
    val isFci: Boolean,
    val fci: Tlv?,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    val dataContainerReadList: List<ByteArray>,
) {
    fun aid(): String = applicationIdentifier

    fun applicationId(): String = applicationIdentifier

    /** The data of the SELECT command: the AID bytes. */
    fun commandData(): ByteArray = applicationIdentifier.hexToBytes()

    override fun toString(): String = "OfferedApplication(label=$label, applicationIdentifier=$applicationIdentifier)"
}
