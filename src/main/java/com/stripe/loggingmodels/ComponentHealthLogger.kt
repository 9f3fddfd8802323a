package com.stripe.loggingmodels

import com.stripe.logging.terminal.log.SimpleLogger
import kotlin.time.Duration

/**
 * Times SDK components: each timer records how long its component took against the duration it
 * was expected to take, and the result it ended with.
 */
class ComponentHealthLogger(
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    fun <T : Enum<T>> startTimer(domain: Class<T>, component: T, expectedDuration: Duration): ComponentHealthMetricTimer =
        ComponentHealthMetricTimer("${domain.simpleName}.${component.name}", expectedDuration, logger)
}
