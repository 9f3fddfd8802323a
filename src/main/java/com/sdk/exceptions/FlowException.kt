package com.sdk.exceptions

/**
 * A failure of the transaction flow itself; its cause tells why (a cancellation ends it quietly).
 */
class FlowException(message: String, cause: Throwable?) : Exception(message, cause)
