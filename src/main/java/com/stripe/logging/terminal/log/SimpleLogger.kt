package com.stripe.logging.terminal.log

import com.stripe.stripeterminal.log.LogLevel

/**
 * The SDK's logger: a message, an optional tag and throwable, and named fields. [T] and [R] are the
 * trace and trace-result types that the logger's records belong to.
 */
interface SimpleLogger<T, R> {
    fun log(level: LogLevel, tag: String?, message: String, throwable: Throwable?, fields: Array<out Pair<String, Any?>>)

    fun d(message: String, vararg fields: Pair<String, Any?>) = log(LogLevel.DEBUG, null, message, null, fields)

    fun i(message: String, vararg fields: Pair<String, Any?>) = log(LogLevel.INFO, null, message, null, fields)

    fun i(message: String, tag: String, vararg fields: Pair<String, Any?>) = log(LogLevel.INFO, tag, message, null, fields)

    fun w(message: String, vararg fields: Pair<String, Any?>) = log(LogLevel.WARNING, null, message, null, fields)

    fun w(message: String, tag: String, vararg fields: Pair<String, Any?>) = log(LogLevel.WARNING, tag, message, null, fields)

    fun e(message: String, vararg fields: Pair<String, Any?>) = log(LogLevel.ERROR, null, message, null, fields)

    fun e(message: String, throwable: Throwable) = log(LogLevel.ERROR, null, message, throwable, emptyArray())

    fun e(message: String, throwable: Throwable, tag: String, vararg fields: Pair<String, Any?>) =
        log(LogLevel.ERROR, tag, message, throwable, fields)
}
