package com.sdk.errors

/**
 * A transaction step that ran out of time.
 */
class ExpiredException(message: String) : Exception(message)
