package com.stripe.stripeterminal.internal.common.adapter.eventrecord

import com.stripe.core.bbpos.hardware.SimulatedBbposReader
import com.stripe.firmware.eventrecord.EventRecordHandler
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.device.EventRecordEvent
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.log.LogLevel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class EventRecordOperationHandlerTest {
    private val logged = mutableListOf<Map<String, Any?>>()
    private val logger = object : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        override fun log(level: LogLevel, tag: String?, message: String, throwable: Throwable?, fields: Array<out Pair<String, Any?>>) {
            if (message == "Structured event") logged += fields.toMap()
        }
    }
    private val reader = SimulatedBbposReader(GlobalScope, 1.milliseconds)
    private val statusManager = TerminalStatusManager(object : TerminalListener {})

    private fun handler() = EventRecordOperationHandler(reader, StructuredEventLogger(logger), statusManager, EventRecordHandler(), logger)

    @Test
    fun everyRecordIsLoggedPageByPageThenErased() = runBlocking {
        (1..7).forEach { reader.recordEvent("E$it", 1_000L * it) }
        statusManager.readerConnected(Reader(DeviceType.UNKNOWN, "CHB-1", false, "2.01"), null)

        handler().processEventRecords()

        assertEquals((1..7).map { "E$it" }, logged.map { ((it["event"] as EventData).device_event_record as EventRecordEvent).event_code })
        assertEquals(EventRecordEvent("E7", 7_000L, "2.01"), (logged.last()["event"] as EventData).device_event_record)
        assertEquals(setOf("CHB-1"), logged.map { it["serialNumber"] }.toSet())
        assertEquals(setOf("EventRecordLogger"), logged.map { it["schema"] }.toSet())
        assertEquals(emptyList<String>(), reader.eventCodesKept())
    }

    @Test
    fun withoutAnActiveReaderNothingIsReadOrErased() {
        reader.recordEvent("E1", 1)

        val e = assertThrows(TerminalException::class.java) { runBlocking { handler().processEventRecords() } }

        assertEquals(TerminalErrorCode.UNEXPECTED_SDK_ERROR, e.errorCode)
        assertEquals(listOf("E1"), reader.eventCodesKept())
    }
}
