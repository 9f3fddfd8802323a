package com.stripe.core.bbpos.hardware

import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.hardware.reactive.ReaderInfoHealthLogger
import com.stripe.hardware.status.ReaderException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.async
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultReaderInfoFetcherTest {
    private val healthEvents = mutableListOf<ReaderInfoHealthLogger.Event>()
    private val healthLogger = object : ReaderInfoHealthLogger {
        override fun onEvent(event: ReaderInfoHealthLogger.Event) {
            healthEvents += event
        }
    }

    private fun TestScope.fetcherFor(reader: SimulatedBbposReader) =
        DefaultReaderInfoFetcher(reader, reader, healthLogger, backgroundScope)

    private fun TestScope.reader() = SimulatedBbposReader(backgroundScope, 200.milliseconds)

    @Test
    fun concurrentCallersShareOneFetchAndTheInfoIsCached() = runTest {
        val reader = reader().apply { buzzerVolume = 3 }
        val fetcher = fetcherFor(reader)

        val first = async { fetcher.fetchReaderInfo() }
        val second = async { fetcher.fetchReaderInfo() }

        assertEquals(Result.success(ReaderInfo(3)), first.await())
        assertEquals(Result.success(ReaderInfo(3)), second.await())
        assertEquals(1, reader.commandsReceived)
        assertEquals(ReaderInfo(3), fetcher.readerInfo.value)

        fetcher.updateCachedBuzzerVolume(5)
        assertEquals(ReaderInfo(5), fetcher.readerInfo.value)
        // A later call starts a new fetch.
        fetcher.fetchReaderInfo()
        assertEquals(2, reader.commandsReceived)
    }

    @Test
    fun aBusyReaderIsAskedAgainEachSecond() = runTest {
        val reader = reader().apply { busyForCommands = 3 }
        val fetcher = fetcherFor(reader)

        assertEquals(Result.success(ReaderInfo()), fetcher.fetchReaderInfo())
        assertEquals(4, reader.commandsReceived)
        // Three busy answers (200 ms each), each followed by a one-second wait, then the info.
        assertEquals(3 * (200L + 1_000L) + 200L, currentTime)
    }

    @Test
    fun aReaderBusyPastTheRetriesEndsAsDeviceBusyAfterTwentySeconds() = runTest {
        val reader = reader().apply { busyForCommands = 100 }
        val fetcher = fetcherFor(reader)

        val result = fetcher.fetchReaderInfo()

        assertTrue(result.exceptionOrNull() is ReaderInfoDeviceBusyException)
        assertEquals(1 + DefaultReaderInfoFetcher.MAX_DEVICE_BUSY_RETRIES, reader.commandsReceived)
        assertEquals(20_000L, currentTime)
    }

    @Test
    fun refreshTriesAgainOnAReaderErrorThenClearsTheCache() = runTest {
        val reader = reader().apply { buzzerVolume = 1 }
        val fetcher = fetcherFor(reader)
        fetcher.fetchReaderInfo()
        reader.fault = "reader fault"

        val result = fetcher.awaitRefreshWithRetryClearsCacheOnFailure(retries = 3)

        assertEquals("reader fault", (result.exceptionOrNull() as ReaderException).message)
        assertEquals(4, reader.commandsReceived)
        assertNull(fetcher.readerInfo.value)
        assertEquals(3, healthEvents.size)
    }
}
