package com.stripe.jvmcore.logginginterceptors

/**
 * Reports a request body that could not be compressed, with the service and method it was for.
 */
fun interface RequestCompressionFailureReporter {
    fun reportFailure(service: String?, method: String?, originalBytes: Long, compressedBytes: Long, throwable: Throwable)
}
