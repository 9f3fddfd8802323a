package com.stripe.monitorlogsystem

import com.stripe.crpcclient.api.CrpcResponse
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData

/** The kinds of record the monitor-log system stores, one table each. */
enum class MonitorRecordType {
    OBSERVABILITY_DATA,
    PROXY_SPAN_PB,
}

/** A stored record: its encoded message and the size it counts for. */
class MonitorRecord(
    val uuid: String,
    val protobufData: ByteArray,
    val timestamp: Long,
    val sizeBytes: Long,
)

data class MonitorRecordMetadata(
    val uuid: String,
    val sizeBytes: Long,
    val timestamp: Long,
)

/** The database file that a monitor-log system keeps its records in. */
class MonitorLogSystemDbSurface(val fileName: String)

/** Records kept on disk until they are uploaded. */
interface OnDiskMonitorLogRepository {
    fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long)

    fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long)

    /** Oldest first. */
    fun getAllRecordMetadata(recordType: MonitorRecordType): List<MonitorRecordMetadata>

    fun getRecords(uuids: List<String>, recordType: MonitorRecordType): List<MonitorRecord>

    fun deleteRecordsByUuids(uuids: List<String>, recordType: MonitorRecordType)
}

/** Where records go while the on-disk store cannot take them. */
interface InMemoryMonitorLogRepository {
    fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long)

    fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long)
}

/** Sends stored records of one type to the client logger. */
interface MonitorLogUploadHandler<T> {
    suspend fun uploadData(recordsToUpload: List<MonitorRecord>): MonitorLogUploadResult
}

sealed interface MonitorLogUploadResult {
    object Success : MonitorLogUploadResult

    class Failure(val message: String) : MonitorLogUploadResult
}

internal fun CrpcResponse.toLogUploadResult(): MonitorLogUploadResult = when (this) {
    CrpcResponse.Success -> MonitorLogUploadResult.Success
    is CrpcResponse.HttpError -> MonitorLogUploadResult.Failure("HTTP $status $message")
    is CrpcResponse.NetworkError -> MonitorLogUploadResult.Failure(cause.toString())
}
