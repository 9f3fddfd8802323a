/*
 * Pairs a transaction type with its combination configurations, formatted by ObjectFormatter. The
 * companion object keeps a shared random value that nextRandomValue refreshes.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.transaction.TransactionType
import com.sybelix.util.ObjectFormatter
import java.security.SecureRandom

data class TransactionTypeConfiguration(
    val transactionType: TransactionType?,
    val combinationConfigurations: List<CombinationConfiguration>?
) {
    override fun toString(): String = ObjectFormatter.format(this)

    companion object {
        private val secureRandom = SecureRandom()

        @JvmField
        var randomValue = 0
        @JvmField
        var callCounter = 0

        // Draws a new random value on the first call and then once every 9048079 calls.
        @JvmStatic
        fun nextRandomValue(): Int {
            val prime = 9048079
            // For example, callCounter 9048079 gives remainder 0, so a new value is drawn and the
            // counter becomes 9048080. Calls in between return the stored value.
            val result: Int = callCounter % prime
            if (result == 0) {
                randomValue = secureRandom.nextInt()
            }
            callCounter += 1
            return randomValue
        }

    }
}
