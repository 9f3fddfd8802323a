package com.stripe.monitorlogsystem

import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ClientLoggerServer

@RunWith(RobolectricTestRunner::class)
class MonitorLogUploaderTest {
    @Test
    fun storedRecordsAreUploadedThenDeletedAndKeptWhileTheServiceIsDown() = runBlocking {
        val server = ClientLoggerServer()
        val uploader = MonitorLogUploader.create(RuntimeEnvironment.getApplication(), OkHttpClient(), server.url.toHttpUrl())
        val repository = uploader.repository
        repository.insertObservabilityData(ObservabilityData("obs-2"), 2)
        repository.insertObservabilityData(ObservabilityData("obs-1"), 1)
        repository.insertProxySpanPb(ProxySpanPb("span-1"), 3)

        assertEquals(MonitorLogUploadResult.Success, uploader.uploadAll())

        assertEquals(listOf("obs-1", "obs-2"), server.receivedObservabilityData().map { it.uuid })
        assertEquals(listOf("span-1"), server.receivedSpans().map { it.uuid })
        assertEquals(emptyList<MonitorRecordMetadata>(), repository.getAllRecordMetadata(MonitorRecordType.OBSERVABILITY_DATA))
        assertEquals(emptyList<MonitorRecordMetadata>(), repository.getAllRecordMetadata(MonitorRecordType.PROXY_SPAN_PB))

        server.close()
        repository.insertProxySpanPb(ProxySpanPb("span-2"), 4)
        assertTrue(uploader.uploadAll() is MonitorLogUploadResult.Failure)
        assertEquals(listOf("span-2"), repository.getAllRecordMetadata(MonitorRecordType.PROXY_SPAN_PB).map { it.uuid })
    }
}
