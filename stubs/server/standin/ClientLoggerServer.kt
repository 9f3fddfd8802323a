// STAND-IN for the client-logger service that the SDK uploads its telemetry to (the monitor-log
// uploaders through DefaultKmpClientLoggerApi). It takes the encoded report requests on loopback,
// decodes them, and keeps the observability records and trace spans it was sent, by uuid; a body
// that does not decode is refused with 400. The tests hand its url to the uploaders.
package standin

import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress

class ClientLoggerServer : AutoCloseable {
    private val observabilityData = LinkedHashMap<String, ObservabilityData>()
    private val spans = LinkedHashMap<String, ProxySpanPb>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/ClientLoggerService/") { exchange -> exchange.use { answer(it) } }
        start()
    }

    val url = "http://127.0.0.1:${server.address.port}"

    @Synchronized
    fun receivedObservabilityData(): List<ObservabilityData> = observabilityData.values.toList()

    @Synchronized
    fun receivedSpans(): List<ProxySpanPb> = spans.values.toList()

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val status = if (exchange.requestMethod != "POST") {
            405
        } else {
            val body = exchange.requestBody.readBytes()
            try {
                when (exchange.requestURI.path.removePrefix("/ClientLoggerService/")) {
                    "reportObservabilityData" -> store(ReportObservabilityDataRequest.ADAPTER.decode(body))
                    "reportTrace" -> store(ReportTraceRequest.ADAPTER.decode(body))
                    else -> 404
                }
            } catch (e: IOException) {
                400
            }
        }
        exchange.sendResponseHeaders(status, -1)
    }

    @Synchronized
    private fun store(request: ReportObservabilityDataRequest): Int {
        request.observability_data.forEach { observabilityData[it.uuid] = it }
        return 200
    }

    @Synchronized
    private fun store(request: ReportTraceRequest): Int {
        request.proxy_spans.forEach { spans[it.uuid] = it }
        return 200
    }
}
