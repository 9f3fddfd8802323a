package com.sdk.tlv

import com.sdk.tlvdata.TlvCollection
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Gathers data objects in order (null ones are left out) into a list.
 */
class TlvListBuilder : TlvCollection {
    private val list = mutableListOf<Tlv>()

    override val tlvs: List<Tlv> get() = list

    fun add(tlv: Tlv?): TlvListBuilder {
        if (tlv != null) list.add(tlv)
        return this
    }

    fun add(tlvs: List<Tlv>): TlvListBuilder {
        list.addAll(tlvs)
        return this
    }

    fun add(other: TlvCollection): TlvListBuilder = add(other.tlvs)

    fun addAll(other: TlvCollection): TlvListBuilder = add(other.tlvs)

    fun append(other: TlvCollection): TlvListBuilder = add(other.tlvs)

    fun build(): List<Tlv> = list.toList()
}
