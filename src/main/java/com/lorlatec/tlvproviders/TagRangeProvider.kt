package com.lorlatec.tlvproviders

import com.lorlatec.provider.Provider
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Passes a data object whose value length is in the range.
 */
class TagRangeProvider(private val range: IntRange) : Provider<Tlv> {
    override fun provide(value: Tlv?): Tlv? = value?.takeIf { it.content != null && it.length in range }
}
