/*
 * Wraps a ProcessingData and reads the transaction id, outcome data, selected combination and two
 * private flags from it once, at construction; toString renders the object through
 * ObjectFormatter.
 */
package com.galvevik.context

import com.talrolio.mpos.sdk.core.emv.tlv.StepTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.galvevik.util.ObjectFormatter

class TransactionContext(private val processingData: ProcessingData) {

    @JvmField
    val id = processingData.sessionState.transactionId
    private val qualifiers = processingData.qualifiers
    @JvmField
    val terminalInfo = processingData.outcomeData()
    @JvmField
    val processOptions = processingData.selectedCombination()

    private val msModeSupported = qualifiers.isMsModeSupported

    /**
     * True only when the contactless application version number TLV is present and its content is
     * non-null.
     */
    private val processesContactless = run {
        val applicationVersionNumber: Tlv? =
            processingData.findTlv(StepTag.CONTACTLESS_PAYMENT_APPLICATION_VERSION_NUMBER.tag())
        applicationVersionNumber?.content != null
    }

    override fun toString(): String = ObjectFormatter.format(this)

    /**
     * Equality and hash follow processingData, so two contexts built over equal data are equal.
     */
    override fun hashCode(): Int = processingData.hashCode()

    override fun equals(other: Any?): Boolean =
        this === other || (other is TransactionContext && processingData == other.processingData)
}
