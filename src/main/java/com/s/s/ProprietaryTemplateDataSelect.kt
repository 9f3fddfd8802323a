/*
 * Collects the optional parts of a proprietary template: a CardApplication, several standalone
 * TLVs and a nested FciIssuerDataSelect. Any field may be null. Equality and hash treat null as a
 * value, and clear() cascades into whatever parts are present.
 */
package com.s.s

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.ds.ByteAppendable
import com.galvevik.util.ToStringUtil

class ProprietaryTemplateDataSelect(var cardApplication: CardApplication?,
                                    var adfName: Tlv?,
                                    var kernelIdentifier: Tlv?,
                                    var applicationPriority: Tlv?,
                                    var extendedSelection: Tlv?,
                                    var fciIssuerData: FciIssuerDataSelect?) : ByteAppendable {

    /**
     * Gives an all-null instance. Its hashCode() works out to 0, since each step is 31 * 0 + 0.
     */
    private constructor() : this(null, null, null, null, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProprietaryTemplateDataSelect

        if (cardApplication != other.cardApplication) return false
        if (adfName != other.adfName) return false
        if (kernelIdentifier != other.kernelIdentifier) return false
        // This TLV is compared separately from the priority held inside cardApplication, and
        // nothing here keeps the two in step.
        if (applicationPriority != other.applicationPriority) return false
        if (extendedSelection != other.extendedSelection) return false
        if (fciIssuerData != other.fciIssuerData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardApplication?.hashCode() ?: 0
        result = 31 * result + (adfName?.hashCode() ?: 0)
        result = 31 * result + (kernelIdentifier?.hashCode() ?: 0)
        result = 31 * result + (applicationPriority?.hashCode() ?: 0)
        result = 31 * result + (extendedSelection?.hashCode() ?: 0)
        result = 31 * result + (fciIssuerData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ToStringUtil.build(this)
    }

    /**
     * Safe calls skip null parts. Unlike FciIssuerDataPpse, the references are kept after
     * clearing, so equality still compares the same objects.
     */
    override fun clear() {
        cardApplication?.clear()
        adfName?.clear()
        kernelIdentifier?.clear()
        applicationPriority?.clear()
        extendedSelection?.clear()
        fciIssuerData?.clear()
    }
}
