package com.stripe.firmware.eventrecord

/**
 * Reads the event-record dump that a card reader returns: one record a line, "seq,code,timestamp"
 * (timestamp in milliseconds), and, when the reader holds more than it sent, a last line
 * "next,seq" with the sequence number to read from next.
 */
class EventRecordHandler {
    class EventRecord(val eventCode: String, val timestamp: Long)

    class ProcessedEventRecords(
        val eventRecordsList: List<EventRecord>,
        /** The sequence number of the last record in the dump. */
        val lastSequenceNumber: Int,
        /** Where the next read starts, or null when the reader sent all it had. */
        val nextSequenceNumber: Int?,
    )

    /** Throws IllegalArgumentException on a line it cannot read or a dump with no record. */
    fun processEventRecord(dump: String): ProcessedEventRecords {
        val records = mutableListOf<EventRecord>()
        var last: Int? = null
        var next: Int? = null
        for (line in dump.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }) {
            val fields = line.split(',')
            when {
                fields.size == 2 && fields[0] == "next" -> next = fields[1].toInt()
                fields.size == 3 -> {
                    last = fields[0].toInt()
                    records += EventRecord(fields[1], fields[2].toLong())
                }
                else -> throw IllegalArgumentException("Unreadable event record: $line")
            }
        }
        requireNotNull(last) { "Event-record dump without records" }
        return ProcessedEventRecords(records, last, next)
    }
}
