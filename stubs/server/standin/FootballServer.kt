// STAND-IN for the club's server at https://football.example and, on the same loopback port,
// the payment service (see PaymentService). The club side checks the access code (a Bearer token)
// on every call, serves the club's config, creates and cancels PaymentIntents at the payment
// service for the configured price, hands out connection tokens, and lists today's payments from
// what the payment service holds. The app and the SDK are pointed here with the system properties
// football.server and terminal.api.url (see point()).
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import org.json.JSONArray
import org.json.JSONObject

class FootballServer(
    @Volatile var accessCode: String,
    @Volatile var pricePence: Long = 500,
    @Volatile var currency: String = "gbp",
    @Volatile var locationId: String = "tml_clubhouse",
    @Volatile var livemode: Boolean = false,
    clock: Clock = Clock.systemUTC(),
    bindPort: Int = 0,
) : AutoCloseable {
    val payments = PaymentService(clock)

    /** How many requests the club side was sent. */
    val clubRequests = AtomicInteger()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), bindPort), 0).apply {
        createContext("/api/") { exchange -> answer(exchange) { club(exchange) } }
        createContext("/v1/") { exchange -> answer(exchange) { service(exchange) } }
        start()
    }

    val port: Int = server.address.port
    val url = "http://127.0.0.1:$port"

    /** Points the app's Api and the SDK's payment-service client at this server. */
    fun point() {
        System.setProperty("football.server", url)
        System.setProperty("terminal.api.url", url)
    }

    override fun close() = server.stop(0)

    private fun club(exchange: HttpExchange): JSONObject {
        clubRequests.incrementAndGet()
        if (bearer(exchange) != accessCode) throw Status(401, "That access code is not valid.")
        val path = exchange.requestURI.path
        val post = exchange.requestMethod == "POST"
        return when {
            path == "/api/config" -> JSONObject().put("pricePence", pricePence).put("currency", currency)
                .put("locationId", locationId).put("livemode", livemode)
            path == "/api/payment-intents" && post -> {
                val intent = payments.createIntent(pricePence, currency, body(exchange).optString("name"))
                JSONObject().put("id", intent.id).put("clientSecret", intent.clientSecret)
            }
            path.matches(Regex("/api/payment-intents/[^/]+/cancel")) && post -> asClubError {
                val intent = payments.cancel(path.split("/")[3])
                JSONObject().put("id", intent.id).put("status", intent.status)
            }
            path == "/api/payments" -> {
                val paid = payments.paidToday()
                JSONObject().put("count", paid.size).put("totalPence", paid.sumOf { it.amount }).put(
                    "payments",
                    JSONArray(paid.map { JSONObject().put("at", it.paidAt.toString()).put("name", it.name).put("amount", it.amount).put("card", it.card) })
                )
            }
            path == "/api/connection-token" && post -> JSONObject().put("secret", payments.createConnectionToken())
            else -> throw Status(404, "No such endpoint: ${exchange.requestMethod} $path")
        }
    }

    private fun service(exchange: HttpExchange): JSONObject {
        val path = exchange.requestURI.path
        val token = bearer(exchange)
        if (path == "/v1/terminal/readers/activate") return payments.activateReader(token, body(exchange))
        payments.requireSession(token)
        val id = path.split("/").getOrNull(3).orEmpty()
        return when {
            path.matches(Regex("/v1/payment_intents/[^/]+")) -> payments.retrieve(id, query(exchange)["client_secret"])
            path.matches(Regex("/v1/payment_intents/[^/]+/confirm")) -> payments.confirm(id, body(exchange))
            else -> throw PaymentService.Refused(
                404, JSONObject().put("type", "invalid_request_error").put("code", "resource_missing").put("message", "Unrecognized request URL ($path)")
            )
        }
    }

    private class Status(val code: Int, message: String) : Exception(message)

    private fun <T> asClubError(block: () -> T): T = try {
        block()
    } catch (e: PaymentService.Refused) {
        throw Status(e.status, e.message ?: "Refused")
    }

    private fun answer(exchange: HttpExchange, handle: () -> JSONObject) {
        val (status, json) = try {
            200 to handle()
        } catch (e: Status) {
            e.code to JSONObject().put("error", e.message)
        } catch (e: PaymentService.Refused) {
            e.status to JSONObject().put("error", e.error)
        } catch (e: Exception) {
            400 to JSONObject().put("error", "Bad request: ${e.message}")
        }
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun bearer(exchange: HttpExchange) = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

    private fun body(exchange: HttpExchange): JSONObject {
        val raw = exchange.requestBody.let { if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(it) else it }
        return raw.readBytes().decodeToString().ifBlank { "{}" }.let(::JSONObject)
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
}
