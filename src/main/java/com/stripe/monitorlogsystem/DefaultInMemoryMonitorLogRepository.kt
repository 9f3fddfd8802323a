package com.stripe.monitorlogsystem

import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData

/** Keeps the records in this process's memory, in the order they came. */
internal class DefaultInMemoryMonitorLogRepository : InMemoryMonitorLogRepository {
    private val proxySpans = mutableListOf<Pair<ProxySpanPb, Long>>()
    private val observabilityData = mutableListOf<Pair<ObservabilityData, Long>>()

    @Synchronized
    override fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long) {
        proxySpans += proxySpanPb to timestamp
    }

    @Synchronized
    override fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long) {
        this.observabilityData += observabilityData to timestamp
    }
}
