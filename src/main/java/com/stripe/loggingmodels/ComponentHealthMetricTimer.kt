package com.stripe.loggingmodels

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * One running component timer. Only the first [end] counts.
 */
class ComponentHealthMetricTimer internal constructor(
    private val component: String,
    private val expectedDuration: Duration,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    private val startedAt = System.currentTimeMillis()

    /** The result the timer ended with, or null while it runs. */
    @Volatile
    var result: ComponentHealthResultCodes? = null
        private set

    @Synchronized
    fun end(resultCode: ComponentHealthResultCodes) {
        if (result != null) return
        result = resultCode
        val took = (System.currentTimeMillis() - startedAt).milliseconds
        logger.i(
            "component_health",
            "component" to component,
            "result" to resultCode.name,
            "duration_ms" to took.inWholeMilliseconds,
            "over_expected" to (took > expectedDuration),
        )
    }
}
