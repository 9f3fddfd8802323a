package com.stripe.monitorlogsystem

import com.stripe.crpcclient.api.CrpcResponse
import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.logwriter.LogWriter
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultLogUploadTest {
    private val api = RecordingApi()
    private val errors = mutableListOf<Throwable?>()
    private val logWriter = object : LogWriter {
        override fun i(tag: String, entry: String) = Unit
        override fun e(tag: String, entry: String, throwable: Throwable?) {
            errors += throwable
        }
    }

    // A field-1 string that says 5 bytes follow but ends after none.
    private val truncated = byteArrayOf(0x0A, 0x05)

    private fun record(uuid: String, data: ByteArray) = MonitorRecord(uuid, data, 1L, data.size + 160L)

    @Test
    fun observabilityUploadDropsARecordThatDoesNotDecode() = runBlocking {
        val good = ObservabilityData("obs-1")
        val result = DefaultLogUploadObservabilityData(lazyOf(api), logWriter).uploadData(
            listOf(record("obs-1", ObservabilityData.ADAPTER.encode(good)), record("obs-2", truncated))
        )

        assertEquals(MonitorLogUploadResult.Success, result)
        assertEquals(listOf(good), api.observabilityRequests.single().observability_data)
        assertTrue(errors.single() is IOException)
    }

    @Test
    fun traceUploadSendsTheDecodedSpansAndReportsAServerError() = runBlocking {
        api.response = CrpcResponse.HttpError(503, "Unavailable")
        val spans = listOf(ProxySpanPb("a"), ProxySpanPb("b"))
        val result = DefaultLogUploadProxySpanPb(lazyOf(api), logWriter).uploadData(
            spans.map { record(it.uuid, ProxySpanPb.ADAPTER.encode(it)) } + record("c", truncated)
        )

        assertEquals(spans, api.traceRequests.single().proxy_spans)
        assertEquals("HTTP 503 Unavailable", (result as MonitorLogUploadResult.Failure).message)
    }

    private class RecordingApi : KmpClientLoggerApi {
        var response: CrpcResponse = CrpcResponse.Success
        val observabilityRequests = mutableListOf<ReportObservabilityDataRequest>()
        val traceRequests = mutableListOf<ReportTraceRequest>()

        override suspend fun reportObservabilityData(request: ReportObservabilityDataRequest): CrpcResponse {
            observabilityRequests += request
            return response
        }

        override suspend fun reportTrace(request: ReportTraceRequest): CrpcResponse {
            traceRequests += request
            return response
        }
    }
}
