package com.lorlatec.processing

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.lorlatec.context.ProcessingContext
import com.lorlatec.util.ObjectFormatter

class ProcessingTlvs
/**
 * Create an instance of this class
 */
(private val processingData: ProcessingData, private val tlvs: List<Tlv>) {

    /**
     * The context of the processing data, read once when this instance is created
     */
    val terminalData: ProcessingContext = processingData.outcomeData()

    /**
     * Overriden to string method
     *
     * @return The string representation of this class
     */
    override fun toString(): String {
        return ObjectFormatter.format(this)
    }

    /**
     * Finds a tlv based on its tag. If no TLV has the tag then a TLV with only that tag is returned
     *
     * @param tag the tlv tag to lookup
     * @return the found TLV or a default one
     */
    fun findTlv(tag: String): Tlv {
        return tlvs.find { it.tag == tag } ?: Tlv(tag)
    }

    /**
     * Overriden hash code method
     *
     * @return The hash code
     */
    override fun hashCode(): Int {
        var result = processingData.hashCode()
        result = 31 * result + tlvs.hashCode()
        return result
    }

    /**
     * Overriden equals method
     *
     * @param other The object to compare to
     * @return [Boolean] indicating if they are equal (true) or not (false)
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is ProcessingTlvs -> processingData == other.processingData && tlvs == other.tlvs
            else -> false
        }
    }
}
