package com.stripe.core.bbpos.hardware

import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.hardware.status.ReaderException
import kotlinx.coroutines.flow.Flow

/** Sends the reader its "report your info" command; the answer comes on [ReactiveReaderStatusListener]. */
interface ReaderInfoController {
    fun requestReaderInfo()
}

/** What the reader reports, as flows. */
interface ReactiveReaderStatusListener {
    val readerInfoFlow: Flow<ReaderInfo>

    val readerExceptionFlow: Flow<ReaderException>

    /** The reader was busy and did not take the last command. */
    val readerDeviceBusyFlow: Flow<Unit>
}

/** Refreshes the reader info, trying again on failure, and forgets the cached info if all tries fail. */
interface CacheClearingReaderInfoFetcher {
    suspend fun awaitRefreshWithRetryClearsCacheOnFailure(retries: Int): Result<ReaderInfo>
}

/** The reader stayed busy until the fetch ran out of time. */
class ReaderInfoDeviceBusyException : Exception("The reader stayed busy")
