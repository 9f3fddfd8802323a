// Stand-in for a BBPOS card reader (Bluetooth/USB hardware that can't be had here). It answers the
// SDK's reader-info command as a connected reader does: after its response time, on the status
// flows, with its current settings; while it is busy it reports "device busy" instead.
package com.stripe.core.bbpos.hardware

import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.hardware.status.ReaderException
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SimulatedBbposReader(
    private val scope: CoroutineScope,
    private val responseTime: Duration,
) : ReaderInfoController, ReactiveReaderStatusListener {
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
}
