package com.stripe.loggingmodels

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData

/** Logs observability events, each under its schema and with the indices it is looked up by. */
class StructuredEventLogger(private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>) {
    data class Indices(val serialNumber: String? = null)

    fun log(event: EventData, schemaIdentifier: String, indices: (Indices) -> Indices) {
        val index = indices(Indices())
        logger.i("Structured event", "schema" to schemaIdentifier, "serialNumber" to index.serialNumber, "event" to event)
    }
}
