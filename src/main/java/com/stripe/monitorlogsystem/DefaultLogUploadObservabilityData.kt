package com.stripe.monitorlogsystem

import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.logwriter.LogWriter
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import java.io.IOException
import kotlin.Lazy

/**
 * Default implementation of [MonitorLogUploadHandler] for uploading [ObservabilityData] records.
 *
 * This upload handler decodes raw protobuf bytes from [MonitorRecord]s back into
 * [ObservabilityData] message objects and uploads them via [KmpClientLoggerApi.reportObservabilityData].
 *
 */
internal class DefaultLogUploadObservabilityData(
    private val api: Lazy<KmpClientLoggerApi>,
    private val logWriter: LogWriter,
) : MonitorLogUploadHandler<ObservabilityData> {

    override suspend fun uploadData(recordsToUpload: List<MonitorRecord>): MonitorLogUploadResult {
        // Each record is decoded on its own, so one corrupt record does not abort the batch. Only
        // IOException is caught; any other exception ends the upload.
        val observabilityDataList = recordsToUpload.mapNotNull { record ->
            try {
                ObservabilityData.ADAPTER.decode(record.protobufData)
            } catch (e: IOException) {
                logWriter.e(TAG, "Failed to decode ObservabilityData record", e)
                null // Records that can't be decoded are dropped
            }
        }

        // The api is resolved only when an upload runs. If every record fails to decode, a request
        // with an empty list is still sent.
        return api.value
            .reportObservabilityData(ReportObservabilityDataRequest(observability_data = observabilityDataList))
            .toLogUploadResult()
    }
}
