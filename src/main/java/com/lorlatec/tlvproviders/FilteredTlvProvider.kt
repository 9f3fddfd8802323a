package com.lorlatec.tlvproviders

import com.lorlatec.provider.Provider
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Passes a data object through the source's filter, then the range's (a missing one passes all).
 */
class FilteredTlvProvider(private val source: Provider<Tlv>?, private val range: Provider<Tlv>?) : Provider<Tlv> {
    override fun provide(value: Tlv?): Tlv? {
        val sourced = if (source == null) value else source.provide(value)
        return if (range == null) sourced else range.provide(sourced)
    }
}
