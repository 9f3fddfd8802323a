package com.stripe.monitorlogsystem

import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.logwriter.LogWriter
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import java.io.IOException
import kotlin.Lazy

/**
 * Default implementation of [MonitorLogUploadHandler] for uploading [ProxySpanPb] records.
 *
 * This upload handler decodes raw protobuf bytes from [MonitorRecord]s back into
 * [ProxySpanPb] message objects and uploads them via [KmpClientLoggerApi.reportTrace].
 *
 */
internal class DefaultLogUploadProxySpanPb(
    private val api: Lazy<KmpClientLoggerApi>,
    private val logWriter: LogWriter,
) : MonitorLogUploadHandler<ProxySpanPb> {

    override suspend fun uploadData(recordsToUpload: List<MonitorRecord>): MonitorLogUploadResult {
        // Records are decoded one by one, so a corrupt record is skipped without losing the rest.
        // Other exception types propagate out of uploadData.
        val proxySpans = recordsToUpload.mapNotNull { record ->
            try {
                ProxySpanPb.ADAPTER.decode(record.protobufData)
            } catch (e: IOException) {
                logWriter.e(TAG, "Failed to decode ProxySpanPb record", e)
                null // Records that can't be decoded are dropped
            }
        }

        // No empty check: an empty or fully undecodable batch still sends a request with no spans.
        return api.value.reportTrace(ReportTraceRequest(proxy_spans = proxySpans))
            .toLogUploadResult()
    }
}
