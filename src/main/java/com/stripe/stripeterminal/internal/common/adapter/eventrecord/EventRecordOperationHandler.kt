/*
 * Drains event records from the active reader. The controller reads raw records starting at
 * sequence 0, the firmware handler decodes each batch, and every decoded event is logged as a
 * structured EventRecordEvent. Each batch's next sequence number is followed until none is given
 * or the coroutine is cancelled. Records are then erased through the last sequence number seen.
 */
package com.stripe.stripeterminal.internal.common.adapter.eventrecord

import com.stripe.firmware.eventrecord.EventRecordHandler
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.device.EventRecordEvent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.eventrecord.EventRecordController
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

internal class EventRecordOperationHandler(
    private val controller: EventRecordController,
    private val structuredEventLogger: StructuredEventLogger,
    private val statusManager: TerminalStatusManager,
    private val handler: EventRecordHandler,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) {
    /**
     * Evaluated once when the handler is built, so a reader that becomes active later is not seen
     * by this instance.
     */
    private val reader = statusManager.activeReader
    suspend fun processEventRecords() {
        // Without a reader at construction, nothing is read, logged or erased.
        if (reader == null) {
            throw TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "Cannot process event records without an active reader."
            )
        } else {
            doWork()
        }
    }

    // Reads and logs event records from sequence 0 onwards, then erases up to the last one read.
    private suspend fun doWork() {
        // Stays null when the first read is empty, which skips the erase.
        var lastSequenceNumber: Int? = null
        var result = controller.readEventRecord(0)
        // A cancelled coroutine leaves after the current batch, so the erase covers only fully
        // logged batches.
        while (result.isNotEmpty() && coroutineContext.isActive) {
            val processedEvents = handler.processEventRecord(result)
            // A missing firmware version is logged as "Unknown", and the serial number replaces
            // the log indices' value only when known.
            processedEvents.eventRecordsList.forEach { event ->
                structuredEventLogger.log(
                    EventData(
                        device_event_record = EventRecordEvent(
                            event_code = event.eventCode,
                            timestamp = event.timestamp,
                            firmware_version = reader?.firmwareVersion ?: "Unknown"
                        )
                    ),
                    schemaIdentifier = "EventRecordLogger",
                ) { indices ->
                    reader?.serialNumber?.let { serialNumber ->
                        indices.copy(serialNumber = serialNumber)
                    }
                    ?: indices
                }
            }

            lastSequenceNumber = processedEvents.lastSequenceNumber
            // For example, if a batch gives last 4 and next 5, the next read starts at 5. If next
            // is null, the result becomes "", which ends the loop, and 4 is erased.
            result =
                processedEvents.nextSequenceNumber?.let { logger.d("readEventRecord", "sequence_number" to it)
                    controller.readEventRecord(it)
                } ?: ""
        }
        lastSequenceNumber?.let { logger.d("eraseEventRecord", "sequence_number" to it)
            controller.eraseEventRecord(it)
        }
    }
}
