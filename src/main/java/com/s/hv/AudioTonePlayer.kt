/*
 * Plays one of two prebuilt tones for an AudioAlertType: a single 500 ms tone or a three-segment
 * 600 ms sequence. emitAudioTone gets an index by invoking, through reflection, a method whose
 * name decodeString produces. It looks that index up in AlertTypeBranches.branchByOrdinal, then
 * builds a static AudioTrack from the matching ToneBuffer. Before playback it unmutes the music
 * stream and raises it to a small minimum volume. Both decodeString helpers step a cipher-state
 * object through methods fetched from MethodRegistry, and each decoded string is returned through
 * a one-element array.
 */
package com.s.hv

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.s.ej.CipherState
import com.s.hv.AudioUtilsKt.bytesPerSample
import com.s.hv.AudioUtilsKt.releaseTrack
import com.app.cipher.StreamCipherState
import com.app.reflect.MethodRegistry
import com.stripe.hardware.audio.EmvAudioToneEmitter
import com.stripe.hardware.status.AudioAlertType
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import java.lang.reflect.Method
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AudioTonePlayer(
    toneGenerator: ToneGenerator,
    private val audioManager: AudioManager,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : EmvAudioToneEmitter {

    /**
     * Built once per player, so every emitAudioTone call reuses the same PCM bytes and only
     * creates a new AudioTrack around them.
     */
    private val successTone: ToneBuffer =
        toneGenerator.createTone(500.toDuration(DurationUnit.MILLISECONDS), 1_500.0, 1.0f)

    /**
     * Three 200 ms segments are joined with ToneBuffer.plus, so the result lasts 600 ms and all
     * three must share one AudioFormat. The middle segment is created with 0.0 and 0.0f.
     */
    private val alertTone: ToneBuffer =
        toneGenerator.createTone(200.toDuration(DurationUnit.MILLISECONDS), 750.0, 1.0f) +
            toneGenerator.createTone(200.toDuration(DurationUnit.MILLISECONDS), 0.0, 0.0f) +
            toneGenerator.createTone(200.toDuration(DurationUnit.MILLISECONDS), 750.0, 1.0f)

    override fun emitAudioTone(audioAlertType: AudioAlertType) {
        // Reading the table triggers AlertTypeBranches' initializer on first use, so the first
        // call pays for the decoding done there.
        val branches = AlertTypeBranches.branchByOrdinal
        val ordinal = try {
            val complexToFloat = TypedValue.complexToFloat(0)
            // The three-way sign expression subtracts 1, 0 or -1 from 47699, depending on the sign
            // of TypedValue.complexToFloat(0).
            val seed = 47699 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, "", decoded)
            // The decoded name is looked up as a no-argument public method on AudioAlertType and
            // called on this alert type; its Int result indexes branchByOrdinal.
            AudioAlertType::class.java.getMethod(decoded[0] as String).invoke(audioAlertType) as Int
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the target in InvocationTargetException;
            // rethrowing the cause lets callers see the original exception.
            throw e.cause ?: e
        }
        // Entries never set in AlertTypeBranches stay 0, so such an alert type falls to the else
        // branch and throws instead of playing anything.
        val toneBuffer = when (branches[ordinal]) {
            1 -> successTone
            2 -> alertTone
            else -> throw NoWhenBranchMatchedException()
        }
        val track = toneBuffer.createTrack()
        val sampleSizeBytes = bytesPerSample(toneBuffer.format)
        // Logged before the format check, so unsupported formats are recorded too.
        logger.i("", "" to audioAlertType, "" to sampleSizeBytes)
        // A non-positive size also guards the division on the marker line below from dividing by
        // zero.
        if (sampleSizeBytes <= 0) {
            // Unsupported format: release the track without playing it
            releaseTrack(track)
            return
        }
        // The marker is expressed in units of sampleSizeBytes, e.g. 16000 bytes at 2 bytes per
        // sample puts it at 8000.
        track.setNotificationMarkerPosition(toneBuffer.bytes.size / sampleSizeBytes)
        // Both the marker and the listener are set before play(), so the marker can be reported
        // during this playback.
        track.setPlaybackPositionUpdateListener(PlaybackListener())

        // Unmute the music stream and raise it to at least 5% of its maximum volume
        val targetStep = (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 5 / 100.0f).roundToInt().coerceAtLeast(1)
        // The volume is read before unmuting, so the comparison below uses the level reported
        // while the stream may still be muted.
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (audioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
            // Flags 0 change the volume without showing the system volume UI.
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_UNMUTE,
                0
            )
        }
        // Volume is only ever raised here, never lowered, so a louder user setting is kept.
        if (currentVolume < targetStep) {
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                targetStep,
                0
            )
        }
        // Sets the track's own gain to AudioTrack.getMaxVolume(), so loudness depends only on the
        // stream volume set above.
        track.setVolume(AudioTrack.getMaxVolume())

        track.play()
    }

    /**
     * Maps an [AudioAlertType] ordinal to the branch taken in [emitAudioTone].
     */
    object AlertTypeBranches {
        /**
         * These three keys enter every character decoded by the AlertTypeBranches decoder;
         * initKeys gives them their values.
         */
        private var longKey: Long = 0L
        private var intKey: Int = 0
        private var charKey: Char = '\u0000'

        /**
         * Indexed by the Int that the decoded method returns. Value 1 selects successTone, 2
         * selects alertTone, and 0 means unmapped.
         */
        @JvmField
        val branchByOrdinal: IntArray

        init {
            // Must run before either decode below, because decodeString reads longKey, intKey and
            // charKey. The property initializers above run first and would otherwise leave the
            // keys at zero.
            initKeys()
            // One zero-filled slot per AudioAlertType constant, so types not handled below stay at
            // 0.
            val branches = IntArray(AudioAlertType.values().size)
            try {
                val type = AudioAlertType.SUCCESS
                val ordinal = try {
                    val maxVolume = AudioTrack.getMaxVolume()
                    // keyMask comes from 1 minus the sign of AudioTrack.getMaxVolume(). It is
                    // XORed into the first key character in decodeString.
                    val keyMask = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // tableOffset is -240828215 minus the sign of elapsedRealtime; it is added to
                    // the third table character in decodeString.
                    val tableOffset = -240828215 - elapsedRealtime.compareTo(0L)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString("\u0000\u0000\u0000\u0000", "", "", keyMask, tableOffset, decoded)
                    AudioAlertType::class.java.getMethod(decoded[0] as String).invoke(type) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                branches[ordinal] = 1
            } catch (e: NoSuchFieldError) {
                // Constant missing at runtime: leave its branch unmapped
            }
            try {
                val type = AudioAlertType.ALERT
                val ordinal = try {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    // Same derivation as the SUCCESS case, but the sign comes from the process CPU
                    // time.
                    val keyMask = (1 - elapsedCpuTime.compareTo(0L)).toChar()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    // The base constant is one lower than in the SUCCESS case, and the packed
                    // group position supplies the sign.
                    val tableOffset = -240828216 - packedPositionForGroup.compareTo(0L)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString("\u0000\u0000\u0000\u0000", "", "", keyMask, tableOffset, decoded)
                    AudioAlertType::class.java.getMethod(decoded[0] as String).invoke(type) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                branches[ordinal] = 2
            } catch (e: NoSuchFieldError) {
                // Constant missing at runtime: leave its branch unmapped
            }
            // Assigned once, after both mappings, so readers only ever see the completed table.
            branchByOrdinal = branches
        }

        /**
         * Decodes [encoded] with the given key and table and stores the text in result[0].
         */
        private fun decodeString(
            table: String,
            key: String,
            encoded: String,
            keyMask: Char,
            tableOffset: Int,
            result: Array<Any?>,
        ) {
            // The key and table are copied into work arrays, so the caller's strings stay
            // unchanged while the loop rewrites slots.
            val text = encoded.toCharArray()
            val keyChars = key.toCharArray()
            val tableChars = table.toCharArray()
            val state = StreamCipherState()
            val keyLength = keyChars.size
            val workKey = CharArray(keyLength)
            val tableLength = tableChars.size
            val workTable = CharArray(tableLength)
            System.arraycopy(keyChars, 0, workKey, 0, keyLength)
            System.arraycopy(tableChars, 0, workTable, 0, tableLength)
            // Only the first key character and the third table character are perturbed, by keyMask
            // and tableOffset.
            workKey[0] = (workKey[0].code xor keyMask.code).toChar()
            workTable[2] = (workTable[2].code + tableOffset).toChar()
            val textLength = text.size
            val decoded = CharArray(textLength)
            state.index = 0
            // state.index is shared with the reflectively invoked methods, which receive state and
            // can read it.
            while (state.index < textLength) {
                val tableIndex = try {
                    // Each helper is fetched from MethodRegistry by id and loaded with computed
                    // arguments only when the cached lookup returns null.
                    var method = MethodRegistry.cached(-1031746269)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val id = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 78894
                        val marker = (50422 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodRegistry.load(
                            id,
                            marker,
                            26 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            -1648630249, false, "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val slot = try {
                    var method = MethodRegistry.cached(-1374760193)
                    if (method == null) {
                        val id = 41078 - Gravity.getAbsoluteGravity(0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodRegistry.load(
                            id,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 51187).toChar(),
                            29 - Color.argb(0, 0, 0, 0), -248120885, false, "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key is read at index modulo 4, so this step cycles through the first four
                // work-key characters.
                val mixed = workKey[state.index % 4].code * 32718
                val tableChar = workTable[tableIndex]
                try {
                    var method = MethodRegistry.cached(-1777459436)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodRegistry.load(
                            85571 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (27842 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            17 - (Process.myTid() shr 22), -919260128, false, "",
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE),
                        )
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val slotMixed = workKey[slot].code * 32718
                val slotTableChar = workTable[tableIndex]
                val nextChar = try {
                    var method = MethodRegistry.cached(-1094951730)
                    if (method == null) {
                        method = MethodRegistry.load(
                            (ViewConfiguration.getTapTimeout() shr 16) + 86568,
                            (KeyEvent.normalizeMetaState(0) + 48975).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 25, -511215622, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    (method as Method).invoke(null, slotMixed, slotTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                workTable[slot] = nextChar
                // The slot's new key character comes from state.output, as set by the earlier
                // state calls.
                workKey[slot] = state.output
                // The result is truncated to Int and then Char, so only the low 16 bits of the XOR
                // of text, key slot and the three masked keys survive.
                decoded[state.index] = (text[state.index].code.toLong() xor
                    workKey[slot].code.toLong() xor
                    (longKey xor 0x3357ed5ab9fbc530L) xor
                    (intKey.toLong() xor 0x3357ed5ab9fbc530L).toInt().toLong() xor
                    (charKey.code.toLong() xor 0x3357ed5ab9fbc530L).toInt().toChar().code.toLong()).toInt().toChar()
                // Advanced here rather than by the helpers, so every character of encoded is
                // visited exactly once.
                state.index++
            }
            result[0] = String(decoded)
        }

        /**
         * Sets the three keys read by decodeString; the init block calls it before any decoding.
         */
        private fun initKeys() {
            longKey = 3699686592831276336L
            intKey = -1174682320
            charKey = '\ud98f'
        }
    }

    companion object {
        /**
         * Key mixed into the values produced by the string decoder
         */
        private var xorKey: Long = 0L

        private fun initXorKey() {
            xorKey = 2_606_122_898_126_684_859L
        }

        init {
            initXorKey()
        }

        /**
         * Decodes [encoded] with the given seed and stores the text in result[0].
         */
        private fun decodeString(seed: Int, encoded: String, result: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = CipherState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // The loop body never increments state.index itself; only the second reflective call
            // can advance it.
            while (state.index < chars.size) {
                // The position is captured before the calls, because both receive state and may
                // move state.index.
                val position = state.index
                val c = chars[state.index]
                val value = try {
                    var method = MethodRegistry.cached(-864379995)
                    if (method == null) {
                        method = MethodRegistry.load(
                            72294 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (KeyEvent.getDeadChar(0, 0) + 48298).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 24, -1824411503, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The unsigned literal's bit pattern is reused as a signed Long, and each value is
                // XORed with it and with xorKey.
                values[position] = value xor (xorKey xor 0x8813786dbb31ddd3uL.toLong())
                try {
                    var method = MethodRegistry.cached(-331340548)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodRegistry.load(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 15307,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 29074).toChar(),
                            (Process.myTid() shr 22) + 32, -1283780664, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            // Resets the shared index, so the second pass starts again at the first stored value.
            state.index = 0
            while (state.index < chars.size) {
                // Only the low 16 bits of each stored Long become the output character.
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    // Uses the same cache id as the first pass, so once resolved it is the same
                    // helper that advances state.index.
                    var method = MethodRegistry.cached(-331340548)
                    if (method == null) {
                        method = MethodRegistry.load(
                            15308 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (Drawable.resolveOpacity(0, 0) + 29074).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 32, -1283780664, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(decoded)
        }
    }
}
