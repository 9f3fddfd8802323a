package com.sdk.clock

import android.os.SystemClock

/**
 * Counts the time between start and pause (or stop), over any number of runs.
 */
class Stopwatch : ElapsedTime {
    private var total = 0L
    private var startedAt = -1L

    fun start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun pause() {
        if (startedAt >= 0) {
            total += SystemClock.elapsedRealtime() - startedAt
            startedAt = -1
        }
    }

    /** Pauses and keeps the total. */
    fun stop() = pause()

    override fun elapsed(): Long = total + if (startedAt >= 0) SystemClock.elapsedRealtime() - startedAt else 0
}
