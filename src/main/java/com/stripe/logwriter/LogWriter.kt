package com.stripe.logwriter

interface LogWriter {
    fun i(tag: String, entry: String)

    fun e(tag: String, entry: String, throwable: Throwable?)
}
