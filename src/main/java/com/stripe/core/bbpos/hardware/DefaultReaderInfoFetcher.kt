/*
 * Fetches reader info from the hardware: a request goes to the controller and the answer comes
 * back on one of three SDK event streams (info received, reader exception, device busy).
 * Concurrent callers of fetchReaderInfo share a single in-flight Deferred started in the injected
 * scope. Each fetch subscribes to the streams before sending its request and waits up to
 * FETCH_TIMEOUT for a first event. It answers busy events by re-requesting after a delay, and the
 * whole fetch is capped at MAX_FETCH_DURATION. Successful results are cached in readerInfo, and
 * the retrying refresh clears that cache on failure and logs each attempt's duration.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.hardware.reactive.MutableReaderInfoFetcher
import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.hardware.reactive.ReaderInfoFetcher
import com.stripe.hardware.reactive.ReaderInfoHealthLogger
import com.stripe.hardware.status.ReaderException
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.seconds
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

internal class DefaultReaderInfoFetcher(
    private val readerInfoController: ReaderInfoController,
    private val readerStatusListener: ReactiveReaderStatusListener,
    private val readerInfoHealthLogger: ReaderInfoHealthLogger,
    private val scope: CoroutineScope,
) : ReaderInfoFetcher, CacheClearingReaderInfoFetcher, MutableReaderInfoFetcher {

    /**
     * Guarded by inFlightFetchLock and non-null while a fetch runs, so later callers join that
     * fetch instead of starting another.
     */
    private var inFlightFetch: Deferred<Result<ReaderInfo>>? = null
    private val inFlightFetchLock = Any()

    /**
     * Last successful reader info, or null before any success or after a failed refresh clears it.
     */
    private val _readerInfo = MutableStateFlow<ReaderInfo?>(null)
    override val readerInfo: StateFlow<ReaderInfo?> = _readerInfo.asStateFlow()

    /**
     * Only the lookup or launch runs under the lock, and await runs after the lock is released,
     * because a suspension cannot happen inside synchronized. Since the Deferred lives in scope,
     * cancelling one caller ends only its own await.
     */
    override suspend fun fetchReaderInfo(): Result<ReaderInfo> =
        synchronized(inFlightFetchLock) {
            inFlightFetch ?: scope
                .async { performFetchReaderInfo() }
                .also { fetch ->
                    inFlightFetch = fetch
                    // Runs on success, failure or cancellation, so the next call always starts a
                    // fresh fetch once this one ends.
                    fetch.invokeOnCompletion { clearInFlightFetch(fetch) }
                }
        }.await()

    private fun clearInFlightFetch(completedFetch: Deferred<Result<ReaderInfo>>) =
        synchronized(inFlightFetchLock) {
            // Compared by identity so the handler only clears the slot it was registered for.
            if (inFlightFetch === completedFetch) {
                inFlightFetch = null
            }
        }

    /**
     * The event channel is produced inside this coroutineScope, so it must be cancelled in
     * finally. Otherwise coroutineScope would wait forever for the producer child.
     */
    private suspend fun performFetchReaderInfo(): Result<ReaderInfo> = coroutineScope {
        val sdkEvents = merge(
            readerStatusListener.readerInfoFlow.map<ReaderInfo, ReaderInfoSdkEvent> {
                ReaderInfoSdkEvent.ReaderInfoReceived(it)
            },
            readerStatusListener.readerExceptionFlow.map<ReaderException, ReaderInfoSdkEvent> {
                ReaderInfoSdkEvent.ReaderFailed(it)
            },
            readerStatusListener.readerDeviceBusyFlow.map<Unit, ReaderInfoSdkEvent> {
                ReaderInfoSdkEvent.DeviceBusy
            },
        ).produceIn(this)

        try {
            yield() // ensure we're subscribed to SDK before fetching reader info

            val requestFailure = requestReaderInfo().exceptionOrNull()
            // A request that throws is returned at once, without waiting for events.
            if (requestFailure != null) return@coroutineScope Result.failure(requestFailure)

            // A null here can only come from the 20 second cap, because the 5 second initial wait
            // returns a Result. For example, 15 busy retries at 1 second each followed by further
            // busy waiting runs out the cap and yields the device-busy failure.
            withTimeoutOrNull(MAX_FETCH_DURATION) {
                val firstEvent = awaitInitialSdkEvent(sdkEvents)
                    ?: return@withTimeoutOrNull fetchTimeoutFailure()
                processSdkEvents(firstEvent, sdkEvents)
            } ?: deviceBusyTimeoutFailure()
        } finally {
            sdkEvents.cancel()
        }
    }

    /**
     * Returns null when no event arrives within FETCH_TIMEOUT.
     */
    private suspend fun awaitInitialSdkEvent(
        events: ReceiveChannel<ReaderInfoSdkEvent>,
    ): ReaderInfoSdkEvent? = withTimeoutOrNull(FETCH_TIMEOUT) { events.receive() }

    private sealed interface ReaderInfoSdkEvent {
        data class ReaderInfoReceived(val readerInfo: ReaderInfo) : ReaderInfoSdkEvent
        data class ReaderFailed(val exception: ReaderException) : ReaderInfoSdkEvent
        data object DeviceBusy : ReaderInfoSdkEvent
    }

    /**
     * An extension on the fetch scope so the retry timer started with async is a child of it and
     * is cancelled along with it.
     */
    private suspend fun CoroutineScope.processSdkEvents(
        firstEvent: ReaderInfoSdkEvent,
        events: ReceiveChannel<ReaderInfoSdkEvent>,
    ): Result<ReaderInfo> {
        var remainingDeviceBusyRetries = MAX_DEVICE_BUSY_RETRIES
        var retryDelayTask: Deferred<Unit>? = null

        try {
            var sdkEvent = firstEvent
            while (true) {
                when (val nextSdkEvent = sdkEvent) {
                    is ReaderInfoSdkEvent.ReaderInfoReceived -> return readerInfoSuccess(nextSdkEvent.readerInfo)
                    is ReaderInfoSdkEvent.ReaderFailed -> return Result.failure(nextSdkEvent.exception)
                    ReaderInfoSdkEvent.DeviceBusy -> {
                        // Once retries are used up, no timer is started and busy events are simply
                        // skipped until info or a failure arrives, or the outer cap expires.
                        if (remainingDeviceBusyRetries == 0) {
                            // No retries left: keep waiting for the reader to report its state.
                            sdkEvent = events.receive()
                            continue
                        }

                        // The timer is created once per retry cycle, so busy events arriving while
                        // it runs do not push back the next re-request.
                        if (retryDelayTask == null) {
                            retryDelayTask = async { delay(DEVICE_BUSY_RETRY_DELAY) }
                        }

                        // Whichever comes first wins: a new SDK event, or the retry delay
                        // elapsing.
                        sdkEvent = when (val busyWaitOutcome = awaitBusyWaitOutcome(events, retryDelayTask)) {
                            is BusyWaitOutcome.SdkEvent -> busyWaitOutcome.event
                            BusyWaitOutcome.RetryDelayElapsed -> {
                                retryDelayTask = null
                                remainingDeviceBusyRetries--
                                val retryFailure = requestReaderInfo().exceptionOrNull()
                                if (retryFailure != null) return Result.failure(retryFailure)
                                // After re-requesting, the loop blocks on the next event without a
                                // timer.
                                events.receive()
                            }
                        }
                    }
                }
            }
        } finally {
            // Cancelling a pending timer lets the enclosing coroutineScope finish without waiting
            // out the delay.
            retryDelayTask?.cancel()
        }
    }

    private suspend fun awaitBusyWaitOutcome(
        events: ReceiveChannel<ReaderInfoSdkEvent>,
        retryDelayTimer: Deferred<Unit>?,
    ): BusyWaitOutcome =
        select {
            events.onReceive { BusyWaitOutcome.SdkEvent(it) }
            // With a null timer only the channel clause takes part in the select.
            retryDelayTimer?.let { timer ->
                timer.onAwait { BusyWaitOutcome.RetryDelayElapsed }
            }
        }

    /**
     * runCatching turns an exception from the controller into a failed Result.
     */
    private fun requestReaderInfo(): Result<Unit> = runCatching { readerInfoController.requestReaderInfo() }

    private sealed interface BusyWaitOutcome {
        data class SdkEvent(val event: ReaderInfoSdkEvent) : BusyWaitOutcome
        data object RetryDelayElapsed : BusyWaitOutcome
    }

    /**
     * The cache is written only here, so failures never overwrite a cached value.
     */
    private fun readerInfoSuccess(readerInfo: ReaderInfo): Result<ReaderInfo> {
        _readerInfo.value = readerInfo
        return Result.success(readerInfo)
    }

    private fun fetchTimeoutFailure() = Result.failure<ReaderInfo>(
        TimeoutException("Timed out after ${FETCH_TIMEOUT.inWholeSeconds} seconds"),
    )

    private fun deviceBusyTimeoutFailure() = Result.failure<ReaderInfo>(ReaderInfoDeviceBusyException())

    /**
     * Makes up to retries attempts in total: with retries = 3 there are two attempts in the loop
     * and then a final one, and retries of 1 or less gives a single attempt. This path calls
     * performFetchReaderInfo directly, so it does not join the shared in-flight fetch. A
     * device-busy failure ends the retries early and clears the cache.
     */
    override suspend fun awaitRefreshWithRetryClearsCacheOnFailure(
        retries: Int,
    ): Result<ReaderInfo> {
        repeat(retries - 1) {
            val fetchResult = fetchReaderInfoLoggingHealth()
            if (fetchResult.isSuccess) return fetchResult
            if (fetchResult.exceptionOrNull() is ReaderInfoDeviceBusyException) {
                _readerInfo.value = null
                return fetchResult
            }

            // Waits 500 ms between failed attempts.
            delay(RETRY_DELAY_MS)
        }

        val fetchResult = fetchReaderInfoLoggingHealth()
        if (fetchResult.isFailure) {
            _readerInfo.value = null
        }

        return fetchResult
    }

    /**
     * Has no effect while nothing is cached, because a null value stays null.
     */
    override fun updateCachedBuzzerVolume(volume: Int) = _readerInfo.update {
        it?.copy(debugBuzzerVolume = volume)
    }

    /**
     * Each attempt's result is reported with its elapsed time before being returned.
     */
    private suspend fun fetchReaderInfoLoggingHealth(): Result<ReaderInfo> = measureTimedValue { performFetchReaderInfo() }
        .also { readerInfoHealthLogger.onEvent(ReaderInfoHealthLogger.Event.RequestReaderInfo(it)) }
        .value

    companion object {
        const val MAX_DEVICE_BUSY_RETRIES = 15
        private const val RETRY_DELAY_MS = 500L
        val DEVICE_BUSY_RETRY_DELAY = 1.seconds
        val MAX_FETCH_DURATION = 20.seconds
        val FETCH_TIMEOUT = 5.seconds
    }
}
