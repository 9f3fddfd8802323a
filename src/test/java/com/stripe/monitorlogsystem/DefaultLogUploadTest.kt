package com.stripe.monitorlogsystem

import com.stripe.crpcclient.api.DefaultKmpClientLoggerApi
import com.stripe.logwriter.LogWriter
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.ClientLoggerServer

class DefaultLogUploadTest {
    private val server = ClientLoggerServer()
    private val api = DefaultKmpClientLoggerApi(OkHttpClient(), server.url.toHttpUrl())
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

    @After
    fun stop() = server.close()

    @Test
    fun observabilityUploadDropsARecordThatDoesNotDecode() = runBlocking {
        val good = ObservabilityData("obs-1")
        val result = DefaultLogUploadObservabilityData(lazyOf(api), logWriter).uploadData(
            listOf(record("obs-1", ObservabilityData.ADAPTER.encode(good)), record("obs-2", truncated))
        )

        assertEquals(MonitorLogUploadResult.Success, result)
        assertEquals(listOf(good), server.receivedObservabilityData())
        assertTrue(errors.single() is IOException)
    }

    @Test
    fun traceUploadSendsTheSpansAndFailsWhenTheServiceIsDown() = runBlocking {
        val upload = DefaultLogUploadProxySpanPb(lazyOf(api), logWriter)
        val spans = listOf(ProxySpanPb("a"), ProxySpanPb("b"))

        assertEquals(MonitorLogUploadResult.Success, upload.uploadData(spans.map { record(it.uuid, ProxySpanPb.ADAPTER.encode(it)) }))
        assertEquals(spans, server.receivedSpans())

        server.close()
        val result = upload.uploadData(listOf(record("c", ProxySpanPb.ADAPTER.encode(ProxySpanPb("c")))))
        assertTrue(result is MonitorLogUploadResult.Failure)
    }
}
