/*
 * Candidate describes one selectable application, built either from external candidate data or
 * from a combination configuration plus an optional extended-selection TLV. The init block reduces
 * the priority indicator TLV to an integer priority, which CandidateSorting uses to order
 * candidates. Equality and hashing cover the identity and selection fields only. As a result,
 * candidates that differ just in support flags or the read list count as equal. describe() builds
 * a display string that adds extended selection only when it is supported.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData
import com.support.extensions.ByteArrays
import com.support.extensions.ByteValues
import com.support.extensions.ObjectDescriber

internal class Candidate(
    val adfName: String,
    val applicationIdentifier: String,
    val kernelId: String,
    private val applicationPriorityIndicator: Tlv,
    private val extendedSelectionSupportFlag: Boolean?,
    val extendedSelection: Tlv,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    val dataContainerReadList: List<ByteArray>
) {

    /**
     * Used whenever the priority indicator has no content, an empty content, or a first byte not
     * above minPriority.
     */
    private val defaultPriority: Int = 15
    private val minPriority = 0
    val priority: Int

    init {
        val content = applicationPriorityIndicator.content
        // Only the first byte is read. For example, no content or a first byte 0x00 gives 15,
        // while a first byte that ByteValues.toInt turns into 2 gives 2.
        priority = if (content == null) defaultPriority else {
            val byteZero = content.firstOrNull()
            if (byteZero == null) defaultPriority else {
                ByteValues.toInt(byteZero).takeIf { it > minPriority } ?: defaultPriority
            }
        }
    }

    /**
     * Extended selection is never supported on this path. The flag is false and the
     * extended-selection TLV has no content, so describe() returns just adfName.
     */
    constructor(data: ApplicationCandidateData) : this(
        data.adfName,
        data.applicationIdentifier,
        data.kernelId,
        Tlv(Tag.APPLICATION_PRIORITY_INDICATOR.tag, data.applicationPriorityIndicator),
        false,
        Tlv(Tag.EXTENDED_SELECTION.tag),
        data.deferredAuthorizationSupported,
        data.dataStorageSupported,
        data.extendedLoggingSupported,
        data.tearingRecoverySupported,
        data.dataContainerReadList
    )

    /**
     * adfName is filled with the application identifier, and the priority TLV has no content, so
     * priority is always 15 here. A null tlv becomes an empty extended-selection TLV, and a null
     * read list becomes an empty list.
     */
    constructor(tlv: Tlv?, configuration: CombinationConfiguration) : this(
        configuration.applicationIdentifier,
        configuration.applicationIdentifier,
        configuration.kernelId,
        Tlv(Tag.APPLICATION_PRIORITY_INDICATOR.tag),
        configuration.extendedSelectionSupportFlag,
        tlv ?: Tlv(Tag.EXTENDED_SELECTION.tag),
        configuration.deferredAuthorizationSupported,
        configuration.dataStorageSupported,
        configuration.extendedLoggingSupported,
        configuration.tearingRecoverySupported,
        configuration.dataContainerReadList ?: listOf())

    override fun toString() = ObjectDescriber.describe(this)

    /**
     * The four support flags and dataContainerReadList are left out, matching hashCode, so equal
     * candidates always share a hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Candidate
        if (adfName != other.adfName) return false
        if (applicationIdentifier != other.applicationIdentifier) return false
        if (kernelId != other.kernelId) return false
        if (applicationPriorityIndicator != other.applicationPriorityIndicator) return false
        if (extendedSelectionSupportFlag != other.extendedSelectionSupportFlag) return false
        if (extendedSelection != other.extendedSelection) return false

        return true
    }

    fun describe(): String {
        val description = StringBuilder(adfName)
        // A null support flag counts as unsupported. Content is appended only when the flag is
        // exactly true and the TLV holds content.
        if (extendedSelectionSupportFlag == true && extendedSelection.content != null) {
            description.append(extendedSelection.content?.let { ByteArrays.format(it) })
        }
        return description.toString()
    }

    override fun hashCode(): Int {
        var result = adfName.hashCode()
        result = 31 * result + applicationIdentifier.hashCode()
        result = 31 * result + kernelId.hashCode()
        result = 31 * result + applicationPriorityIndicator.hashCode()
        result = 31 * result + (extendedSelectionSupportFlag?.hashCode() ?: 0)
        result = 31 * result + extendedSelection.hashCode()
        return result
    }

}
