package com.talrolio.mpos.sdk.transaction.outcome

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.outcome.external.WriteDataStorageUpdateOutcome

/**
 * The parameters of an outcome, in EMV order: where to start again, the online response data,
 * the CVM, the UI requests on outcome and on restart, the data record (userInterface), the data
 * storage update (processingData), the alternate interface, receipt, field-off request and removal
 * timeout, and the kernel's encoded transaction data.
 */
data class OutcomeParameters(
    val start: StartPoint? = null,
    val onlineResponseData: ByteArray? = null,
    val cardholderVerificationMethod: CardholderVerificationMethod? = null,
    val userInterfaceRequest: UiRequest? = null,
    val uiRequestOnRestart: UiRequest? = null,
    val userInterface: List<Tlv>? = null,
    val processingData: WriteDataStorageUpdateOutcome? = null,
    val alternateInterface: AlternateInterface? = null,
    val receipt: Boolean? = null,
    val fieldOffRequest: Int? = null,
    val removalTimeout: Long = 0L,
    val transactionData: ByteArray? = null,
)
