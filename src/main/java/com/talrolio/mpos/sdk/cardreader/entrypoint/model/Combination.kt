/*
 * Combination pairs a kernel ID with an application identifier, and its companion builds one
 * shared default instance when the class loads. The init block first fills keys through initKeys.
 * Then decrypt turns a pair of packed words into the default kernel ID, while the default AID is a
 * fixed literal. decrypt runs each key through a method fetched by reflection. It then feeds every
 * two-word block through sixteen rounds, using Mixer helpers and further reflective calls, before
 * writing four characters per block.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.s.ej.Mixer
import com.support.reflection.MethodCache
import java.lang.reflect.Method

data class Combination(
    @JvmField val kernelID: String?,
    @JvmField val aid: String?
) {

    companion object {
        /**
         * Stays null until initKeys runs; decrypt only reads it, reassigning its own locals rather
         * than this field.
         */
        private var keys: IntArray? = null
        private val defaultKernelId: String
        private val defaultAid: String
        /**
         * Exposed as a static field for Java callers; every reader sees the same default pair.
         */
        @JvmField internal val instance: Combination

        init {
            initKeys()
            val minVolume = AudioTrack.getMinVolume()
            // The result is two plus the sign of the minimum volume, so 1, 2 or 3 characters are
            // kept. decrypt can supply at most four, because two words yield four characters.
            val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2
            val out = arrayOfNulls<Any>(1)
            decrypt(length, intArrayOf(1286791480, 368128277), out)
            // intern() makes the kernel ID share one String instance with any equal interned
            // string in the process.
            defaultKernelId = (out[0] as String).intern()
            defaultAid = "A0000001523010"
            instance = Combination(defaultKernelId, defaultAid)
        }

        /**
         * Decodes [length] characters from the packed 32-bit words in [data] and stores the
         * resulting string in out[0].
         */
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            val mixer = Mixer()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // Each key is passed through the reflectively loaded one-int method; this transformed
            // array only supplies the count used below.
            var transformedKeys = keys
            if (transformedKeys != null) {
                val size = transformedKeys.size
                val result = IntArray(size)
                for (i in 0 until size) {
                    result[i] = try {
                        val args = arrayOf<Any?>(transformedKeys[i])
                        var method = MethodCache.lookup(1360797313)
                        // On a cache miss, the method is loaded using arguments partly computed
                        // from platform values.
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodCache.load(
                                77444 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9125).toChar(),
                                24 - (KeyEvent.getMaxKeyCode() shr 16), 237450677, false, "B",
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException thrown by Method.invoke, so the
                        // caller sees the invoked method's own exception.
                        throw e.cause ?: e
                    }
                }
                transformedKeys = result
            }
            // keys is set by initKeys before decrypt runs from init, so the non-null assertion
            // holds on that path.
            val count = transformedKeys!!.size
            val roundKeys = IntArray(count)
            var source = keys
            if (source != null) {
                val size = source.size
                val result = IntArray(size)
                for (i in 0 until size) {
                    result[i] = try {
                        val args = arrayOf<Any?>(source[i])
                        var method = MethodCache.lookup(1360797313)
                        if (method == null) {
                            method = MethodCache.load(
                                TextUtils.indexOf("", '0', 0) + 77444,
                                (9125 - (android.os.Process.myPid() shr 22)).toChar(),
                                24 - (ViewConfiguration.getKeyRepeatDelay() shr 16), 237450677, false, "B",
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = result
            }
            // Working copy of the transformed keys that the block loop hands to flipKeys and
            // indexes per round.
            System.arraycopy(source, 0, roundKeys, 0, count)
            mixer.index = 0
            // Each pass reads data[index] and data[index + 1], so data must hold an even number of
            // words. Each pass then writes chars[index * 2] through chars[index * 2 + 3].
            while (mixer.index < data.size) {
                block[0] = (data[mixer.index] shr 16).toChar()
                block[1] = data[mixer.index].toChar()
                block[2] = (data[mixer.index + 1] shr 16).toChar()
                block[3] = data[mixer.index + 1].toChar()
                // Rebuilds the two 32-bit halves from the 16-bit chars. For example, the word
                // 0x00410042 splits into 0x0041 and 0x0042, then comes back as 0x00410042.
                mixer.left = (block[0].code shl 16) + block[1].code
                mixer.right = (block[2].code shl 16) + block[3].code
                Mixer.flipKeys(roundKeys)
                // These are Feistel-style rounds. Left is XORed with one round key and mixed, the
                // reflective call turns that into the next value, and the halves shift so the old
                // right becomes left.
                for (round in 0 until 16) {
                    mixer.left = mixer.left xor roundKeys[round]
                    val mixed = Mixer.mix(mixer.left)
                    val next = try {
                        val args = arrayOf<Any?>(mixer, mixed, mixer, mixer)
                        var method = MethodCache.lookup(-299376304)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodCache.load(
                                31300 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (46540 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                34 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                -1323513244, false, "D",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixer.left = mixer.right
                    mixer.right = next
                }
                // Undoes the final round's shift of halves, then applies the two extra key words
                // at indexes 16 and 17.
                val swap = mixer.left
                mixer.left = mixer.right
                mixer.right = swap
                mixer.right = mixer.right xor roundKeys[16]
                mixer.left = mixer.left xor roundKeys[17]
                // Splits the halves back into four 16-bit characters, high half of each word
                // first.
                block[0] = (mixer.left ushr 16).toChar()
                block[1] = mixer.left.toChar()
                block[2] = (mixer.right ushr 16).toChar()
                block[3] = mixer.right.toChar()
                // flipKeys runs once before and once after each block's rounds.
                Mixer.flipKeys(roundKeys)
                chars[mixer.index * 2] = block[0]
                chars[mixer.index * 2 + 1] = block[1]
                chars[mixer.index * 2 + 2] = block[2]
                chars[mixer.index * 2 + 3] = block[3]
                // advances mixer.index to the next block
                try {
                    val args = arrayOf<Any?>(mixer, mixer)
                    var method = MethodCache.lookup(-1176810974)
                    if (method == null) {
                        val start = 28988 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodCache.load(start,
                            ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 13205).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 32, -421502698, false,
                            "C", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters become the string; any further decoded characters
            // are dropped.
            out[0] = String(chars, 0, length)
        }

        /**
         * Called from the companion init before decrypt; each call replaces keys with a new
         * zero-filled array.
         */
        internal fun initKeys() {
            // 16 round keys followed by two whitening words
            keys = IntArray(18)
        }
    }

}
