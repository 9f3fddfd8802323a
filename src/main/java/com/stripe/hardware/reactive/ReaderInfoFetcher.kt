package com.stripe.hardware.reactive

import kotlinx.coroutines.flow.StateFlow

/** Asks the connected reader for its [ReaderInfo] and keeps the last answer. */
interface ReaderInfoFetcher {
    /** The last reader info fetched, or null before the first one. */
    val readerInfo: StateFlow<ReaderInfo?>

    suspend fun fetchReaderInfo(): Result<ReaderInfo>
}

/** A [ReaderInfoFetcher] whose cached info can be changed when the reader's settings are. */
interface MutableReaderInfoFetcher {
    fun updateCachedBuzzerVolume(volume: Int)
}
