package com.sdk.transaction

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/**
 * The host side of a reader session: it takes the outcome and the UI requests, supplies CA
 * public keys, and answers data storage and extended logging requests.
 */
interface OutcomeHandler {
    fun handleOutcome(session: ReaderSession, outcome: TransactionOutcome)

    fun lookupKey(session: ReaderSession, rid: String, index: String): TerminalCAPublicKey?

    fun requestDataStorage(data: DataStorageRequest, callback: (DataStorageResponse) -> Unit)

    fun logExtended(data: ExtendedLoggingDataRequest, callback: (ExtendedLoggingDataResponse) -> Unit)

    fun onUiRequest(session: ReaderSession, request: UiRequest)
}
