package com.talrolio.mpos.sdk.core.emv.tlv

/**
 * Data objects read from the card's records, by name (entries of EmvTag).
 */
enum class TlvTag(private val entry: EmvTag) {
    APPLICATION_EFFECTIVE_DATE(EmvTag.APPLICATION_EFFECTIVE_DATE);

    fun tag(): String = entry.tag

}
