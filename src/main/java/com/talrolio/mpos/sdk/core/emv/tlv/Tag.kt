package com.talrolio.mpos.sdk.core.emv.tlv

/**
 * Data objects of the candidate list, by name (entries of EmvTag).
 */
enum class Tag(private val entry: EmvTag) {
    APPLICATION_PRIORITY_INDICATOR(EmvTag.APPLICATION_PRIORITY_INDICATOR),
    EXTENDED_SELECTION(EmvTag.EXTENDED_SELECTION);

    val tag: String get() = entry.tag

}
