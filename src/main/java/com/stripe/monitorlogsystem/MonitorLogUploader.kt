package com.stripe.monitorlogsystem

import android.content.Context
import com.stripe.crpcclient.api.DefaultKmpClientLoggerApi
import com.stripe.logwriter.LogWriter
import com.stripe.logwriter.PlatformLogWriter
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * The SDK's monitor-log telemetry: records are kept in [repository] (on disk, in memory while the
 * file cannot take them) and [uploadAll] sends them to the client logger, oldest first, in batches
 * of at most [MAX_BATCH_BYTES]; a batch is deleted once the service took it.
 */
class MonitorLogUploader internal constructor(
    val repository: OnDiskMonitorLogRepository,
    private val handlers: Map<MonitorRecordType, MonitorLogUploadHandler<*>>,
    private val logWriter: LogWriter,
) {
    /** Uploads every stored record; stops at the first batch the service does not take. */
    suspend fun uploadAll(): MonitorLogUploadResult {
        for ((recordType, handler) in handlers) {
            for (batch in batches(repository.getAllRecordMetadata(recordType))) {
                val uuids = batch.map { it.uuid }
                val result = handler.uploadData(repository.getRecords(uuids, recordType))
                if (result is MonitorLogUploadResult.Failure) {
                    logWriter.i(TAG, "Upload of $recordType stopped: ${result.message}")
                    return result
                }
                repository.deleteRecordsByUuids(uuids, recordType)
            }
        }
        return MonitorLogUploadResult.Success
    }

    // A record larger than the limit goes alone in its batch.
    private fun batches(metadata: List<MonitorRecordMetadata>): List<List<MonitorRecordMetadata>> {
        val batches = mutableListOf<MutableList<MonitorRecordMetadata>>()
        var bytes = 0L
        for (record in metadata) {
            if (batches.isEmpty() || bytes + record.sizeBytes > MAX_BATCH_BYTES) {
                batches += mutableListOf<MonitorRecordMetadata>()
                bytes = 0L
            }
            batches.last() += record
            bytes += record.sizeBytes
        }
        return batches
    }

    companion object {
        const val MAX_BATCH_BYTES = 256L * 1024
        const val FILE_NAME = "monitor_log.db"

        /** Keeps the records in the app's database [FILE_NAME] and uploads them to [clientLoggerUrl]. */
        fun create(context: Context, client: OkHttpClient, clientLoggerUrl: HttpUrl): MonitorLogUploader {
            val api = lazy { DefaultKmpClientLoggerApi(client, clientLoggerUrl) }
            val repository = DefaultOnDiskMonitorLogRepository(
                DriverFactory(context),
                PlatformLogWriter,
                RunDbOperation(),
                SqlDelightDatabaseFileContext(context),
                DefaultInMemoryMonitorLogRepository(),
                MonitorLogSystemDbSurface(FILE_NAME),
            )
            return MonitorLogUploader(
                repository,
                mapOf(
                    MonitorRecordType.OBSERVABILITY_DATA to DefaultLogUploadObservabilityData(api, PlatformLogWriter),
                    MonitorRecordType.PROXY_SPAN_PB to DefaultLogUploadProxySpanPb(api, PlatformLogWriter),
                ),
                PlatformLogWriter,
            )
        }
    }
}
