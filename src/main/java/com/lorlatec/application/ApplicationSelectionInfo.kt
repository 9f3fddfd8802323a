package com.lorlatec.application

import com.s.s.CardApplication
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.OfferedApplication
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * What application selection works on for one combination: the card's directory entry and FCI,
 * the combination's configuration, the candidates found so far, and the AID chosen.
 */
class ApplicationSelectionInfo(
    @JvmField val cardData: CardData,
    @JvmField val configuration: CombinationConfiguration,
    @JvmField val candidates: MutableList<OfferedApplication> = mutableListOf(),
) {
    @JvmField
    var selectedAid: String? = null

    val application: CombinationConfiguration get() = configuration

    fun label(): String? = cardData.entry.applicationLabel.content?.let { String(it, Charsets.US_ASCII) }

    fun languagePreference(): String? = cardData.languagePreference?.content?.let { String(it, Charsets.US_ASCII) }

    /** The Application Preferred Name (9F12) of the FCI, or "". */
    fun preferredName(): String = cardData.preferredName?.content?.let { String(it, Charsets.US_ASCII) } ?: ""

    /** Whether the FCI can be used (the combination did not ask for extended selection only). */
    fun fciEnabled(): Boolean = configuration.extendedSelectionSupportFlag != true

    /** Partial AID selection is allowed when the combination supports extended selection. */
    fun isPartialSelectionAllowed(): Boolean = configuration.extendedSelectionSupportFlag == true

    /** The card's data for one directory entry: the ADF name (4F), the entry and the FCI. */
    class CardData(
        @JvmField val aidTlv: Tlv,
        @JvmField val entry: CardApplication,
        @JvmField val fci: Tlv,
        val languagePreference: Tlv? = null,
        val preferredName: Tlv? = null,
    )
}
