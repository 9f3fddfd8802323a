package com.stripe.sqldelight

/**
 * A row of a table of encoded records (uuid, protobuf_data, timestamp, size_bytes): the monitor-log
 * and batch-dispatcher tables all have this shape, and their row types name it.
 */
class StoredRecord(
    val uuid: String,
    val protobuf_data: ByteArray,
    val timestamp: Long,
    val size_bytes: Long,
)

/** A record's uuid, size and time, as the metadata queries of those tables select them. */
data class StoredRecordMetadata(
    val uuid: String,
    val size_bytes: Long,
    val timestamp: Long,
)
