package uk.co.ixrilio.football

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The club server's JSON API, reached with the club's access [code]. Calls block, so they run off
 * the main thread. The system property [SERVER_PROPERTY] points the app at another server than
 * [baseUrl], e.g. a stand-in on this machine.
 */
class Api(baseUrl: String, private val code: String) {
    private val base = System.getProperty(SERVER_PROPERTY) ?: baseUrl

    /** A refused request: the HTTP [status] and the server's own message. */
    class ApiException(val status: Int, message: String) : IOException(message)

    fun get(path: String): JSONObject = send(Request.Builder().url(base + path).get())

    fun post(path: String, body: JSONObject = JSONObject()): JSONObject =
        send(Request.Builder().url(base + path).post(body.toString().toRequestBody(JSON)))

    private fun send(request: Request.Builder): JSONObject =
        client.newCall(request.header("Authorization", "Bearer $code").build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            val json = runCatching { JSONObject(text) }.getOrNull()
            if (!response.isSuccessful) {
                throw ApiException(response.code, json?.optString("error")?.takeIf { it.isNotEmpty() } ?: "Server error ${response.code}")
            }
            json ?: throw IOException("The server sent no JSON")
        }

    companion object {
        const val SERVER_PROPERTY = "football.server"
        private val JSON = "application/json".toMediaType()
        private val client = OkHttpClient()
    }
}
