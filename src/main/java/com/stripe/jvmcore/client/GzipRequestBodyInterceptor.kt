package com.stripe.jvmcore.client

import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.GzipSink
import okio.buffer

/**
 * Sends request bodies gzip-compressed (Content-Encoding: gzip). A body that fails to compress is
 * sent as it is, and the observer is told.
 */
class GzipRequestBodyInterceptor(private val observer: RequestCompressionObserver) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        if (body == null || request.header("Content-Encoding") != null) return chain.proceed(request)
        val plain = Buffer().also { body.writeTo(it) }.readByteArray()
        val compressed = try {
            Buffer().also { sink -> GzipSink(sink).buffer().use { it.write(plain) } }.readByteArray()
        } catch (e: Exception) {
            observer.onRequestCompressionFailed(request, plain.size.toLong(), 0, e)
            return chain.proceed(request.newBuilder().method(request.method, plain.toRequestBody(body.contentType())).build())
        }
        observer.onRequestCompressed(request, plain.size.toLong(), compressed.size.toLong())
        return chain.proceed(
            request.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(request.method, compressed.toRequestBody(body.contentType()))
                .build()
        )
    }
}
