package com.sdk.transaction

import com.sdk.context.TransactionListener
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/**
 * The host side of a session that only has an outcome listener: outcomes go to the listener, CA
 * keys come from the reader configuration, the host keeps no data storage or extended logging
 * data, and UI requests are kept as the session's last one.
 */
class ListenerOutcomeHandler(private val listener: TransactionListener) : OutcomeHandler {
    var lastUiRequest: UiRequest? = null
        private set

    override fun handleOutcome(session: ReaderSession, outcome: TransactionOutcome) = listener.onOutcome(outcome)

    override fun lookupKey(session: ReaderSession, rid: String, index: String): TerminalCAPublicKey? =
        session.config.caPublicKeys.firstOrNull { it.rid.equals(rid, true) && it.index.equals(index, true) }

    override fun requestDataStorage(data: DataStorageRequest, callback: (DataStorageResponse) -> Unit) =
        callback(DataStorageResponse(emptyList()))

    override fun logExtended(data: ExtendedLoggingDataRequest, callback: (ExtendedLoggingDataResponse) -> Unit) =
        callback(ExtendedLoggingDataResponse(null))

    override fun onUiRequest(session: ReaderSession, request: UiRequest) {
        lastUiRequest = request
    }
}
