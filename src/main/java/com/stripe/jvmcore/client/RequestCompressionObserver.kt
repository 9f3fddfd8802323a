package com.stripe.jvmcore.client

import okhttp3.Request

/**
 * Told how each request body compression went.
 */
interface RequestCompressionObserver {
    fun onRequestCompressed(request: Request, originalBytes: Long, compressedBytes: Long)

    fun onRequestCompressionFailed(request: Request, originalBytes: Long, compressedBytes: Long, throwable: Throwable)
}
