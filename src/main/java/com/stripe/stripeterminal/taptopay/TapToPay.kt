package com.stripe.stripeterminal.taptopay

import android.app.Application
import com.s.ej.Mixer
import com.guard.reflect.MethodRegistry
import java.lang.reflect.Method

class TapToPay {

    companion object {

        private val TAG = TapToPay::class.simpleName

        @JvmStatic
        fun isInTapToPayProcess() = try {
            val currentProcessName = getCurrentProcessName() ?: ""
            val tapToPayProcessName = doGetTapToPayProcessName()
            // The match is a case-sensitive suffix test: the current process name must end with
            // the decoded name exactly.
            val result = currentProcessName.endsWith(tapToPayProcessName, false)
            result
        } catch (error: Throwable) {
            false
        }

        private fun getCurrentProcessName(): String? {
            // The subject is the constant 43, so the first branch always runs and
            // Application.getProcessName supplies the name.
            val name = when (43) {
                43 -> Application.getProcessName()
                // Fallback through the hidden ActivityThread API
                else -> try {
                    Class.forName("android.app.ActivityThread")
                        .getDeclaredMethod("currentProcessName")
                        .invoke(null) as String?
                } catch (e: Exception) {
                    null
                }
            }

            return name
        }

        /**
         * The eight ints decode to 16 chars, two per int, and only the first 15 are kept as the
         * process-name suffix.
         */
        private fun doGetTapToPayProcessName(): String {
            val encodedBytes =
                intArrayOf(
                    618060501,
                    -1415267597,
                    294992423,
                    36636829,
                    212328628,
                    998947831,
                    707846018,
                    -232399662
                )
            // decodeToString reports its result through this one-slot array rather than a return
            // value.
            val buffer = arrayOfNulls<Any>(1)
            decodeToString(15, encodedBytes, buffer)
            return (buffer[0] as String).intern()
        }

        /**
         * There are 18 entries: decodeToString uses 16 as per-round keys and the last two for the
         * final XOR on the output halves.
         */
        private val cipherKey = intArrayOf(
            -208920470,
            28682717,
            740619209,
            -684210623,
            2065496310,
            669634817,
            -463281749,
            -1490440151,
            -814227800,
            -1270499964,
            520188450,
            -1286598346,
            1616178888,
            -1397940102,
            -2012098057,
            1409725927,
            -1263870502,
            -1166286460
        )

        /**
         * The Method is fetched by lookup and built with resolve only when lookup returns null,
         * then invoked statically with a null receiver; the cause of a reflective failure is
         * rethrown so callers see the underlying error.
         */
        private fun transformKey(value: Int): Int =
            try {
                var method = MethodRegistry.lookup(1360797313)
                if (method == null) {
                    method = MethodRegistry.resolve(
                        77443,
                        9125.toChar(),
                        24,
                        237450677,
                        false,
                        "B",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * This is a 16-round Feistel-style loop over pairs of ints. Each pair becomes four 16-bit
         * chars, is packed into the left and right words, and is transformed. The four resulting
         * chars are written at index position*2. The loop ends once mixer.position reaches
         * encoded.size, and then the first length chars become the string.
         */
        private fun decodeToString(length: Int, encoded: IntArray, out: Array<Any?>) {
            val mixer = Mixer()
            val block = CharArray(4)
            // Each int contributes two chars, so 8 ints fill 16 slots.
            val chars = CharArray(encoded.size * 2)
            // Every call builds a fresh key array, so mixKey never alters cipherKey itself.
            val keys = IntArray(cipherKey.size) { transformKey(cipherKey[it]) }

            mixer.position = 0
            while (true) {
                val position = mixer.position
                // Because position+1 is also read, encoded must have an even size.
                if (position < encoded.size) {
                    block[0] = (encoded[position] shr 16).toChar()
                    block[1] = encoded[mixer.position].toChar()
                    block[2] = (encoded[mixer.position + 1] shr 16).toChar()
                    block[3] = encoded[mixer.position + 1].toChar()
                    mixer.left = (block[0].code shl 16) + block[1].code
                    mixer.right = (block[2].code shl 16) + block[3].code
                    Mixer.mixKey(keys)
                    // In each round the left word is XORed with that round's key and scrambled.
                    // The reflective result becomes the new right word while the old right word
                    // moves to the left.
                    for (round in 0 until 16) {
                        mixer.left = mixer.left xor keys[round]
                        val scrambled = Mixer.scramble(mixer.left)
                        val next = try {
                            var method = MethodRegistry.lookup(-299376304)
                            if (method == null) {
                                method = MethodRegistry.resolve(
                                    31299,
                                    46540.toChar(),
                                    34,
                                    -1323513244,
                                    false,
                                    "D",
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, mixer, scrambled, mixer, mixer) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixer.left = mixer.right
                        mixer.right = next
                    }
                    // The halves are swapped after the last round, and then keys[16] and keys[17]
                    // are XORed onto them.
                    val swap = mixer.left
                    mixer.left = mixer.right
                    mixer.right = swap
                    mixer.right = mixer.right xor keys[16]
                    mixer.left = mixer.left xor keys[16 + 1]
                    block[0] = (mixer.left ushr 16).toChar()
                    block[1] = mixer.left.toChar()
                    block[2] = (mixer.right ushr 16).toChar()
                    block[3] = mixer.right.toChar()
                    Mixer.mixKey(keys)
                    chars[mixer.position * 2] = block[0]
                    chars[(mixer.position * 2) + 1] = block[1]
                    chars[(mixer.position * 2) + 2] = block[2]
                    chars[(mixer.position * 2) + 3] = block[3]
                    // Nothing else in this method changes mixer.position, so this call, which
                    // receives mixer, must move it forward or the loop never reaches its exit
                    // test.
                    try {
                        var method = MethodRegistry.lookup(-1176810974)
                        if (method == null) {
                            method = MethodRegistry.resolve(
                                28988,
                                13205.toChar(),
                                32,
                                -421502698,
                                false,
                                "C",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, mixer, mixer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Slicing to length drops the trailing chars of the last block, here 16
                    // decoded chars cut to 15.
                    val decoded = String(chars, 0, length)
                    out[0] = decoded
                    return
                }
            }
        }
    }
}
