package com.stripe.monitorlogsystem

import com.stripe.logwriter.PlatformLogWriter
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultOnDiskMonitorLogRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val fallback = RecordingInMemoryRepository()
    private val repository = DefaultOnDiskMonitorLogRepository(
        DriverFactory(context),
        PlatformLogWriter,
        RunDbOperation(),
        SqlDelightDatabaseFileContext(context),
        fallback,
        MonitorLogSystemDbSurface(FILE),
    )

    @Test
    fun storesReadsInChunksAndDeletesRecords() {
        val uuids = (0 until 905).map { "obs-$it" }
        uuids.forEachIndexed { i, uuid -> repository.insertObservabilityData(ObservabilityData(uuid), 10_000L - i) }
        repository.insertProxySpanPb(ProxySpanPb("span-1"), 5)

        val metadata = repository.getAllRecordMetadata(MonitorRecordType.OBSERVABILITY_DATA)
        assertEquals(uuids.reversed(), metadata.map { it.uuid })
        val encodedSize = ObservabilityData.ADAPTER.encode(ObservabilityData("obs-0")).size
        assertEquals(encodedSize + 160L, metadata.last().sizeBytes)

        // 905 uuids take two queries (900, then 5), each oldest first; an unknown uuid adds nothing.
        val records = repository.getRecords(uuids + "missing", MonitorRecordType.OBSERVABILITY_DATA)
        assertEquals(uuids.chunked(900).flatMap { it.reversed() }, records.map { it.uuid })
        assertEquals("obs-7", ObservabilityData.ADAPTER.decode(records.first { it.uuid == "obs-7" }.protobufData).uuid)

        repository.deleteRecordsByUuids(uuids.drop(2), MonitorRecordType.OBSERVABILITY_DATA)
        assertEquals(listOf("obs-1", "obs-0"), repository.getAllRecordMetadata(MonitorRecordType.OBSERVABILITY_DATA).map { it.uuid })
        assertEquals(listOf("span-1"), repository.getAllRecordMetadata(MonitorRecordType.PROXY_SPAN_PB).map { it.uuid })
        assertEquals(emptyList<String>(), fallback.uuids)
    }

    @Test
    fun corruptFileSendsTheRecordToMemoryAndIsReplaced() {
        val file = context.getDatabasePath(FILE)
        file.parentFile!!.mkdirs()
        file.writeText("this is not a database, just text long enough to fill a header page")

        repository.insertProxySpanPb(ProxySpanPb("span-1"), 1)

        assertEquals(listOf("span-1"), fallback.uuids)
        assertFalse(file.exists())
        repository.insertProxySpanPb(ProxySpanPb("span-2"), 2)
        assertEquals(listOf("span-2"), repository.getAllRecordMetadata(MonitorRecordType.PROXY_SPAN_PB).map { it.uuid })
        assertEquals(listOf("span-1"), fallback.uuids)
    }

    private class RecordingInMemoryRepository : InMemoryMonitorLogRepository {
        val uuids = mutableListOf<String>()

        override fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long) {
            uuids += proxySpanPb.uuid
        }

        override fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long) {
            uuids += observabilityData.uuid
        }
    }

    private companion object {
        const val FILE = "monitor_log_test.db"
    }
}
