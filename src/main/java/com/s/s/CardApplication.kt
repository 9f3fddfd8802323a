/*
 * Pairs an application label TLV with an application priority TLV as a value object. Equality and
 * hash come from both TLVs, and clear() passes down to each, so containers such as DirectoryEntry
 * can clear it along with their own fields.
 */
package com.s.s

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.ds.ByteAppendable

class CardApplication(val applicationLabel: Tlv,
                      val applicationPriority: Tlv) : ByteAppendable {

    /**
     * Read-only alias that returns the same Tlv object as applicationPriority, not a copy.
     */
    val priorityIndicator: Tlv get() = applicationPriority

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardApplication

        if (applicationLabel != other.applicationLabel) return false
        if (applicationPriority != other.applicationPriority) return false

        return true
    }

    override fun hashCode(): Int {
        var result = applicationLabel.hashCode()
        result = 31 * result + applicationPriority.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardApplication(applicationLabel=$applicationLabel, applicationPriority=$applicationPriority)"
    }

    override fun clear() {
        applicationLabel.clear()
        applicationPriority.clear()
    }
}
