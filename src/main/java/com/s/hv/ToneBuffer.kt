/*
 * Holds PCM bytes together with their AudioFormat and duration. Buffers can be concatenated with
 * plus when their formats match, and one buffer can be turned into a preloaded static AudioTrack.
 */
package com.s.hv

import android.media.AudioFormat
import android.media.AudioTrack
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class ToneBuffer(
    val format: AudioFormat,
    private val duration: Duration,
    val bytes: ByteArray,
) {
    operator fun plus(other: ToneBuffer): ToneBuffer {
        // Concatenating bytes of different formats would produce audio that cannot be described by
        // one format, so a mismatch throws IllegalArgumentException.
        require(format == other.format) { "AudioFormat must match: $format != ${other.format}" }
        return ToneBuffer(format, duration + other.duration, bytes + other.bytes)
    }

    /**
     * The buffer is sized to exactly the PCM length in static mode. The whole array is written
     * right after build, so the track is ready before play().
     */
    fun createTrack(): AudioTrack = AudioTrack.Builder()
        .setAudioFormat(format)
        .setBufferSizeInBytes(bytes.size)
        .setTransferMode(AudioTrack.MODE_STATIC)
        .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
        .build()
        .also { track -> track.write(bytes, 0, bytes.size) }

    companion object {
        /** For Java callers, which can't pass a [Duration]. */
        @JvmStatic
        fun ofMillis(format: AudioFormat, durationMillis: Long, bytes: ByteArray) =
            ToneBuffer(format, durationMillis.milliseconds, bytes)
    }
}
