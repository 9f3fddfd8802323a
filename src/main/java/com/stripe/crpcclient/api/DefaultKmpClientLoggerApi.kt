package com.stripe.crpcclient.api

import com.squareup.wire.Message
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Calls the client-logger service over HTTP: each method is a POST of the encoded request to
 * `<baseUrl>/<service>/<method>`.
 */
class DefaultKmpClientLoggerApi(
    private val client: OkHttpClient,
    private val baseUrl: HttpUrl,
) : KmpClientLoggerApi {

    override suspend fun reportObservabilityData(request: ReportObservabilityDataRequest): CrpcResponse =
        call("reportObservabilityData", request)

    override suspend fun reportTrace(request: ReportTraceRequest): CrpcResponse = call("reportTrace", request)

    private suspend fun call(method: String, request: Message<*, *>): CrpcResponse = withContext(Dispatchers.IO) {
        val httpRequest = Request.Builder()
            .url(baseUrl.newBuilder().addPathSegment(SERVICE).addPathSegment(method).build())
            .post(request.encode().toRequestBody(PROTOBUF))
            .build()
        try {
            client.newCall(httpRequest).execute().use { response ->
                if (response.isSuccessful) CrpcResponse.Success else CrpcResponse.HttpError(response.code, response.message)
            }
        } catch (e: IOException) {
            CrpcResponse.NetworkError(e)
        }
    }

    private companion object {
        const val SERVICE = "ClientLoggerService"
        val PROTOBUF = "application/x-protobuf".toMediaType()
    }
}
