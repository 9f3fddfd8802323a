package com.talrolio.mpos.sdk.core.emv.tlv

/**
 * Data objects checked in the card's responses, by name (entries of EmvTag).
 */
enum class DataStore(private val entry: EmvTag) {
    DEDICATED_FILE_DF_NAME(EmvTag.DEDICATED_FILE_DF_NAME);

    fun tag(): String = entry.tag

}
