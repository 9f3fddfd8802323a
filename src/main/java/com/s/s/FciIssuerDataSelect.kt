/*
 * Holds a DF name TLV, an issuer-data TLV and a list of further TLVs. Equality and hash compare
 * all three, the list in order, and clear() cascades into every TLV without emptying the list.
 */
package com.s.s

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.ds.ByteAppendable
import com.galvevik.util.ToStringUtil

class FciIssuerDataSelect(var dfName: Tlv,
                          var issuerData: Tlv,
                          val tlvs: List<Tlv>) : ByteAppendable {
    /**
     * Both aliases read the current var, so reassigning dfName or issuerData changes what they
     * return.
     */
    val templateTlv: Tlv get() = dfName

    val primaryTlv: Tlv get() = issuerData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FciIssuerDataSelect

        if (dfName != other.dfName) return false
        if (issuerData != other.issuerData) return false
        if (tlvs != other.tlvs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dfName.hashCode()
        result = 31 * result + issuerData.hashCode()
        result = 31 * result + tlvs.hashCode()
        return result
    }

    override fun toString(): String {
        return ToStringUtil.build(this)
    }

    override fun clear() {
        dfName.clear()
        issuerData.clear()
        tlvs.forEach { it.clear() }
    }
}
