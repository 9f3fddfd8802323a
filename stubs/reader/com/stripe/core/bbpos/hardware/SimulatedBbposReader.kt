// Stand-in for a BBPOS card reader (Bluetooth/USB hardware that can't be had here). It answers the
// SDK's reader-info command as a connected reader does: after its response time, on the status
// flows, with its current settings; while it is busy it reports "device busy" instead. It also
// keeps the reader's event-record log: events are numbered as they happen, read a page at a time
// ("seq,code,timestamp" lines, then "next,seq" if more remain) and erased up to a number.
package com.stripe.core.bbpos.hardware

import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.hardware.status.ReaderException
import com.stripe.stripeterminal.internal.common.eventrecord.EventRecordController
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SimulatedBbposReader(
    private val scope: CoroutineScope,
    private val responseTime: Duration,
) : ReaderInfoController, ReactiveReaderStatusListener, EventRecordController {
    /** How many of the next commands the reader is too busy to take. */
    var busyForCommands = 0

    /** The buzzer volume set on the reader, reported in its info. */
    var buzzerVolume: Int? = null

    /** The error the reader reports instead of its info, if any. */
    var fault: String? = null

    /** Reader-info commands received so far. */
    var commandsReceived = 0
        private set

    private val info = MutableSharedFlow<ReaderInfo>(extraBufferCapacity = 64)
    private val exceptions = MutableSharedFlow<ReaderException>(extraBufferCapacity = 64)
    private val busy = MutableSharedFlow<Unit>(extraBufferCapacity = 64)

    override val readerInfoFlow: Flow<ReaderInfo> = info
    override val readerExceptionFlow: Flow<ReaderException> = exceptions
    override val readerDeviceBusyFlow: Flow<Unit> = busy

    override fun requestReaderInfo() {
        commandsReceived++
        val wasBusy = busyForCommands > 0
        if (wasBusy) busyForCommands--
        scope.launch {
            delay(responseTime)
            val error = fault
            when {
                wasBusy -> busy.emit(Unit)
                error != null -> exceptions.emit(ReaderException(error))
                else -> info.emit(ReaderInfo(debugBuzzerVolume = buzzerVolume))
            }
        }
    }

    private class Event(val sequenceNumber: Int, val code: String, val timestamp: Long)

    private val events = mutableListOf<Event>()
    private var nextSequenceNumber = 0

    /** Event records the reader sends in one read. */
    var eventRecordPageSize = 3

    /** The reader records an event. */
    @Synchronized
    fun recordEvent(code: String, timestamp: Long) {
        events += Event(nextSequenceNumber++, code, timestamp)
    }

    @Synchronized
    fun eventCodesKept(): List<String> = events.map { it.code }

    override suspend fun readEventRecord(sequenceNumber: Int): String = synchronized(this) {
        val from = events.filter { it.sequenceNumber >= sequenceNumber }
        val page = from.take(eventRecordPageSize)
        val lines = page.map { "${it.sequenceNumber},${it.code},${it.timestamp}" }
        val more = from.drop(eventRecordPageSize).firstOrNull()
        (if (more == null) lines else lines + "next,${more.sequenceNumber}").joinToString("\n")
    }

    override suspend fun eraseEventRecord(sequenceNumber: Int) = synchronized(this) {
        events.removeAll { it.sequenceNumber <= sequenceNumber }
        Unit
    }
}
