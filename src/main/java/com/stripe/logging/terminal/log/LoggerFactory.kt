package com.stripe.logging.terminal.log

import android.util.Log
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.log.LogLevel
import kotlin.reflect.KClass

/**
 * Makes one logger per class, each writing to the device log under the class's name, as far as
 * [logLevel] allows.
 */
class LoggerFactory(private val logLevel: LogLevel) {

    fun create(owner: KClass<*>): SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        DeviceLogLogger(owner.simpleName ?: "Terminal", logLevel)

    private class DeviceLogLogger(
        private val name: String,
        private val logLevel: LogLevel,
    ) : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {

        override fun log(
            level: LogLevel,
            tag: String?,
            message: String,
            throwable: Throwable?,
            fields: Array<out Pair<String, Any?>>,
        ) {
            if (!logLevel.allows(level)) return
            // Example: "connected {serial=SIM-1, attempt=2}"
            val text = if (fields.isEmpty()) message else fields.joinToString(", ", "$message {", "}") { (k, v) -> "$k=$v" }
            val priority = when (level) {
                LogLevel.ERROR -> Log.ERROR
                LogLevel.WARNING -> Log.WARN
                LogLevel.INFO -> Log.INFO
                else -> Log.DEBUG
            }
            Log.println(priority, tag ?: name, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
