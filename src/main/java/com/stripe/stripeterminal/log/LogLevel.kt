package com.stripe.stripeterminal.log

/**
 * How much the SDK writes to the device log: nothing ([NONE]), or messages up to the given level.
 */
enum class LogLevel {
    NONE,
    ERROR,
    WARNING,
    INFO,
    DEBUG;

    /** Whether a message of [level] is written under this setting. */
    fun allows(level: LogLevel): Boolean = this != NONE && level.ordinal <= ordinal
}
