package com.s.hv

import android.content.Context
import android.media.AudioManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.time.Duration.Companion.milliseconds

@RunWith(RobolectricTestRunner::class)
class SineToneGeneratorTest {
    private val audioManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val generator: ToneGenerator = SineToneGenerator(audioManager)

    private fun sample(bytes: ByteArray, n: Int) =
        ((bytes[2 * n + 1].toInt() shl 8) or (bytes[2 * n].toInt() and 0xFF)).toShort().toInt()

    @Test
    fun fillsSixteenBitMonoPcmWithASineOfTheFrequencyAndVolume() {
        // The device gives no output rate here, so 44100 Hz: 100 ms is 4410 samples.
        val tone = generator.createTone(100.milliseconds, 441.0, 0.5f)

        assertEquals(4410 * 2, tone.bytes.size)
        assertEquals(44100, tone.format.sampleRate)
        assertEquals(1, tone.format.channelCount)
        assertEquals(0, sample(tone.bytes, 0))
        // 441 Hz is 100 samples a period: the peak is a quarter in, the trough three quarters.
        assertEquals(16383, sample(tone.bytes, 25))
        assertEquals(-16383, sample(tone.bytes, 75))
    }

    @Test
    fun joinsTonesOfOneFormatAndRefusesOthers() {
        val beep = generator.createTone(10.milliseconds, 750.0, 1f)
        val pause = generator.createTone(10.milliseconds, 0.0, 0f)

        assertEquals(beep.bytes.size * 2, (beep + pause).bytes.size)
        val otherRate = ToneBuffer(
            android.media.AudioFormat.Builder().setSampleRate(8000).setEncoding(2).setChannelMask(4).build(),
            10.milliseconds, ByteArray(160),
        )
        assertThrows(IllegalArgumentException::class.java) { beep + otherRate }
    }

    @Test
    fun refusesAVolumeOutsideZeroToOne() {
        assertThrows(IllegalArgumentException::class.java) { generator.createTone(10.milliseconds, 440.0, 1.5f) }
    }
}
