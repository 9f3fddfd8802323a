// STAND-IN for the payment service (the SDK's REST API and the club server's account there): it
// keeps PaymentIntents, connection tokens and reader sessions, and authorises the cards that the
// simulated reader hands over. A card is declined when its number fails the Luhn check or it has
// expired; otherwise the intent succeeds and keeps the card's brand and last four digits.
package standin

import java.time.Clock
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.util.Base64
import java.util.UUID
import org.json.JSONObject

class PaymentService(private val clock: Clock) {
    class Intent(val id: String, val amount: Long, val currency: String, val name: String, val created: Instant) {
        val clientSecret = "${id}_secret_${UUID.randomUUID().toString().take(12)}"
        var status = "requires_payment_method"
        var card: String? = null
        var paidAt: Instant? = null
        var charge: String? = null
    }

    /** A refused request: HTTP [status] with the service's error object. */
    class Refused(val status: Int, val error: JSONObject) : Exception(error.optString("message"))

    val accountId = "acct_" + UUID.randomUUID().toString().take(8)
    private val intents = LinkedHashMap<String, Intent>()
    private val connectionTokens = mutableSetOf<String>()
    private val sessions = mutableSetOf<String>()

    @Synchronized
    fun createIntent(amount: Long, currency: String, name: String): Intent =
        Intent("pi_" + UUID.randomUUID().toString().replace("-", "").take(16), amount, currency, name, clock.instant())
            .also { intents[it.id] = it }

    @Synchronized
    fun intent(id: String): Intent = intents[id] ?: throw refused(404, "invalid_request_error", "resource_missing", "No such payment_intent: '$id'")

    /** Every intent, oldest first. */
    @Synchronized
    fun createdIntents(): List<Intent> = intents.values.toList()

    @Synchronized
    fun cancel(id: String): Intent = intent(id).also {
        if (it.status == "succeeded") throw refused(400, "invalid_request_error", "payment_intent_unexpected_state", "A succeeded PaymentIntent cannot be canceled")
        it.status = "canceled"
    }

    /** The intents paid on the London calendar day of now, in the order they were paid. */
    @Synchronized
    fun paidToday(): List<Intent> {
        val today = clock.instant().atZone(LONDON).toLocalDate()
        return intents.values.filter { it.status == "succeeded" && it.paidAt!!.atZone(LONDON).toLocalDate() == today }
            .sortedBy { it.paidAt }
    }

    @Synchronized
    fun createConnectionToken(): String = ("pst_" + UUID.randomUUID()).also { connectionTokens += it }

    /** A connection token starts one reader session, and only one. */
    @Synchronized
    fun activateReader(connectionToken: String?, body: JSONObject): JSONObject {
        if (connectionToken == null || !connectionTokens.remove(connectionToken)) {
            throw refused(401, "invalid_request_error", "invalid_connection_token", "The connection token is not valid or was already used")
        }
        if (body.optString("location").isEmpty()) throw refused(400, "invalid_request_error", "parameter_missing", "A location is required")
        val session = "sess_" + UUID.randomUUID()
        sessions += session
        return JSONObject().put("session_token", session).put("account_id", accountId).put("country", "GB")
            .put("reader_rpc_session_token", "rpc_" + UUID.randomUUID())
    }

    @Synchronized
    fun requireSession(token: String?) {
        if (token !in sessions) throw refused(401, "invalid_request_error", "invalid_session", "The reader session is not valid")
    }

    @Synchronized
    fun retrieve(id: String, clientSecret: String?): JSONObject {
        val intent = intent(id)
        if (intent.clientSecret != clientSecret) throw refused(404, "invalid_request_error", "resource_missing", "No such payment_intent: '$id'")
        return intent.toJson()
    }

    /** Authorises the card in the request's reader_data for [id]. */
    @Synchronized
    fun confirm(id: String, body: JSONObject): JSONObject {
        val intent = intent(id)
        if (intent.status != "requires_payment_method") {
            throw refused(400, "invalid_request_error", "payment_intent_unexpected_state", "This PaymentIntent's status is ${intent.status}")
        }
        val method = body.getJSONObject("payment_method_data")
        val card = JSONObject(String(Base64.getDecoder().decode(method.getJSONObject(method.getString("type")).getString("reader_data"))))
        val number = card.getString("number")
        if (!luhn(number)) throw declined("incorrect_number", "Your card number is incorrect.")
        if (YearMonth.of(card.getInt("exp_year"), card.getInt("exp_month")).isBefore(YearMonth.now(clock))) {
            throw declined("expired_card", "Your card has expired.")
        }
        intent.status = "succeeded"
        intent.card = "${card.getString("brand")} •••• ${number.takeLast(4)}"
        intent.paidAt = clock.instant()
        intent.charge = "ch_" + UUID.randomUUID().toString().replace("-", "").take(16)
        return intent.toJson()
    }

    private fun Intent.toJson() = JSONObject().put("id", id).put("object", "payment_intent").put("amount", amount)
        .put("currency", currency).put("status", status).put("client_secret", clientSecret)
        .put("latest_charge", charge ?: JSONObject.NULL).put("metadata", JSONObject().put("name", name))

    private fun luhn(number: String): Boolean = number.length in 12..19 && number.all(Char::isDigit) &&
        number.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0

    private fun declined(code: String, message: String) =
        Refused(402, JSONObject().put("type", "card_error").put("code", code).put("decline_code", code).put("message", message))

    private fun refused(status: Int, type: String, code: String, message: String) =
        Refused(status, JSONObject().put("type", type).put("code", code).put("message", message))

    companion object {
        val LONDON: ZoneId = ZoneId.of("Europe/London")
    }
}
