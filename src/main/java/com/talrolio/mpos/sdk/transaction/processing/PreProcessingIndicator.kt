/*
 * Carries the mutable flags for one combination: the terminal transaction qualifiers plus
 * contactless, CVM bypass, PIN, signature and floor limit flags. It can be built from external
 * indicator data.
 */
package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.data.external.PreProcessingIndicatorData
import com.sybelix.format.toDebugString

data class PreProcessingIndicator(
    var qualifiers: TerminalTransactionQualifiers? = null,
    var isContactless: Boolean = false,
    var cvmBypassed: Boolean = false,
    var pinRequired: Boolean = false,
    var isSignatureRequired: Boolean = false,
    var floorLimitExceeded: Boolean = false
) {
    /**
     * Only the qualifiers and the floor limit flag come from the data, and the other four flags
     * keep their false defaults.
     */
    constructor(transactionIndicatorData: PreProcessingIndicatorData) : this(
        qualifiers = transactionIndicatorData.terminalTransactionQualifiers,
        floorLimitExceeded = transactionIndicatorData.readerContactlessFloorLimitExceeded
    )

    override fun toString(): String {
        return this.toDebugString()
    }

    // Copies the indicator together with its own copy of the qualifiers.
    fun deepCopy(): PreProcessingIndicator {
        // The arguments are positional, so they must follow the primary constructor order.
        return PreProcessingIndicator(
            qualifiers?.copy(),
            isContactless,
            cvmBypassed,
            pinRequired,
            isSignatureRequired,
            floorLimitExceeded
        )
    }
}
