/*
 * Groups the TLVs of one directory entry with a nested CardApplication and the entry's position in
 * the data it came from. Equality and hash cover every field, and clear() cascades through each
 * TLV, including the two inside the CardApplication.
 */
package com.s.s

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.ds.ByteAppendable

class DirectoryEntry(val adfName: Tlv,
                     val cardApplication: CardApplication,
                     val kernelIdentifier: Tlv,
                     val extendedSelection: Tlv,
                     private val orderInData: Int) : ByteAppendable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DirectoryEntry

        if (adfName != other.adfName) return false
        if (cardApplication != other.cardApplication) return false
        if (kernelIdentifier != other.kernelIdentifier) return false
        if (extendedSelection != other.extendedSelection) return false
        // Position counts toward equality, so two entries with identical TLVs read at different
        // positions are not equal.
        if (orderInData != other.orderInData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adfName.hashCode()
        result = 31 * result + cardApplication.hashCode()
        result = 31 * result + kernelIdentifier.hashCode()
        result = 31 * result + extendedSelection.hashCode()
        result = 31 * result + orderInData
        return result
    }

    override fun toString(): String {
        return "DirectoryEntry(adfName=$adfName, cardApplication=$cardApplication," +
                " kernelIdentifier=$kernelIdentifier, extendedSelection=$extendedSelection," +
                " orderInData=$orderInData)"
    }

    /**
     * orderInData is a plain Int and is left untouched, so a cleared entry keeps its position.
     */
    override fun clear() {
        adfName.clear()
        cardApplication.clear()
        kernelIdentifier.clear()
        extendedSelection.clear()
    }
}
