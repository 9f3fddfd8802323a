/*
 * Holds transaction data and candidate combinations, and gathers one pre-processing indicator per
 * combination in a mutable list. Clearing empties only that list, while equality and hashing cover
 * all three properties.
 */
package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData

import kotlin.Pair

class PreProcessingData(
    val transactionData: TransactionData,
    val combinations: List<CombinationConfiguration>
) {
    /**
     * Starts empty and callers append to it, so the insertion order is kept and is compared by
     * equals.
     */
    val preProcessingIndicators: MutableList<Pair<CombinationConfiguration, PreProcessingIndicator>> = mutableListOf()

    fun clear() {
        preProcessingIndicators.clear()
    }

    override fun toString(): String {
        // Any.toString prints the class name and this class's overridden hashCode in hex, so
        // transactionData and combinations do not appear directly.
        return super.toString() +
            "\npreProcessingIndicators=$preProcessingIndicators"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PreProcessingData

        if (transactionData != other.transactionData) return false
        if (combinations != other.combinations) return false
        if (preProcessingIndicators != other.preProcessingIndicators) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactionData.hashCode()
        result = 31 * result + combinations.hashCode()
        result = 31 * result + preProcessingIndicators.hashCode()
        return result
    }
}
