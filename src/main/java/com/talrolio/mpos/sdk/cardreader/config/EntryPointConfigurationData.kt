/*
 * Groups a card reader's entry point configuration settings into one immutable value. Every field
 * is nullable, and toString renders the instance through DebugString instead of the data class
 * default.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.common.model.Amount
import com.common.util.DebugString

data class EntryPointConfigurationData(
    val statusCheckSupported: Boolean?,
    val zeroAmountAllowed: Boolean?,
    val zeroAmountAllowedForOfflineAllowed: Boolean?,
    val readerContactlessTransactionLimit: Amount?,
    val readerContactlessFloorLimit: Amount?,
    val readerCvmRequiredLimit: Amount?,
    val terminalFloorLimit: Amount?,
    val terminalTransactionQualifiers: TerminalTransactionQualifiers?,
    val extendedSelectionSupportFlag: Boolean?
) {
    override fun toString(): String {
        return DebugString.of(this)
    }
}
