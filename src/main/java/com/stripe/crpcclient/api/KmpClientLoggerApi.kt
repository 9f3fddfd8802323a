package com.stripe.crpcclient.api

import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest

/** The client-logger service: uploads of the SDK's telemetry. */
interface KmpClientLoggerApi {
    suspend fun reportObservabilityData(request: ReportObservabilityDataRequest): CrpcResponse

    suspend fun reportTrace(request: ReportTraceRequest): CrpcResponse
}

/** How a call to the service ended. */
sealed interface CrpcResponse {
    object Success : CrpcResponse

    /** The service answered with a non-2xx [status]. */
    class HttpError(val status: Int, val message: String) : CrpcResponse

    /** The service could not be reached. */
    class NetworkError(val cause: Exception) : CrpcResponse
}
