package com.stripe.logwriter

/** Where the SDK's plain log lines go. */
interface LogWriter {
    fun i(tag: String, entry: String)

    fun e(tag: String, entry: String, throwable: Throwable?)
}
