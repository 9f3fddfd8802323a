/*
 * Pairs a DF name TLV with an optional proprietary template of any ByteAppendable type, and
 * exposes each through a second read-only alias. The class does not implement ByteAppendable
 * itself, so it has no clear().
 */
package com.s.s

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.ds.ByteAppendable

/**
 * Represents an FCI Template.
 */
class FciTemplate<ProprietaryTemplateData : ByteAppendable>(
    val dfName: Tlv,
    val fciProprietaryTemplate: ProprietaryTemplateData?
) {
    val tlv: Tlv get() = dfName

    val terminal: ProprietaryTemplateData? get() = fciProprietaryTemplate

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The type argument is erased at run time, so templates with equal fields but different
        // declared type parameters compare equal.
        other as FciTemplate<*>

        if (dfName != other.dfName) return false
        if (fciProprietaryTemplate != other.fciProprietaryTemplate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dfName.hashCode()
        result = 31 * result + (fciProprietaryTemplate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FciTemplate(dfName=$dfName, fciProprietaryTemplate=$fciProprietaryTemplate)"
    }
}
