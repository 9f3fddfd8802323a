package com.s.hv

import kotlin.time.Duration

/** Makes PCM tone buffers. */
interface ToneGenerator {
    /** A tone of [durationMillis] ms at [frequency] Hz and [volume] (0 to 1): the form a Java class implements. */
    fun createTone(durationMillis: Long, frequency: Double, volume: Float): ToneBuffer

    fun createTone(duration: Duration, frequency: Double, volume: Float): ToneBuffer =
        createTone(duration.inWholeMilliseconds, frequency, volume)
}
