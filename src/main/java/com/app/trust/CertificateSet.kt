/*
 * Holds a fixed set of X.509 certificates and gives it value semantics: equality and hashing
 * follow the wrapped set, and the text form joins a label built by the private decode routine with
 * the set's own text. The certificates getter, toString, hashCode and equals also advance two
 * shared counters in the companion object, while decode advances the other two. decode needs
 * nothing set up beforehand: it fills its lookup table on each call, through methods fetched from
 * MethodCache by numeric id, before it walks the input in pairs.
 */
package com.app.trust

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.app.decode.DecodeState
import com.app.reflect.MethodCache
import java.lang.reflect.Method
import java.security.cert.X509Certificate

/**
 * The set is taken as given and kept as is; no defensive copy is made here, so callers share
 * whatever instance they pass in.
 */
class CertificateSet(private val certs: Set<X509Certificate>) {
    /**
     * Hands out the same set instance passed to the constructor; the counter arithmetic around it
     * doesn't change the returned value.
     */
    val certificates: Set<X509Certificate>
        get() {
            val i = 2 % 2
            val i2 = sequenceStep + 85
            sequenceIndex = i2 % 128
            val i3 = i2 % 2
            val x509CertificateSet = certs
            val i4 = sequenceStep + 59
            sequenceIndex = i4 % 128
            val i5 = i4 % 2
            return x509CertificateSet
        }

    /**
     * Builds the text as the decoded label, interned, followed by the set's toString, so two
     * instances with equal sets produce equal text.
     */
    override fun toString(): String {
        @Suppress("KotlinConstantConditions", "UNUSED_VALUE") val i = 2 % 2
        val i2 = (ViewConfiguration.getScrollBarSize() shr 8) + 23
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val i3 = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 93).toByte()
        val a = decode(i2, i3, "")
        // Appending an empty string forces string conversion of the set; the result reads as the
        // label directly followed by the set's bracketed element list.
        val s = a.intern() + certs + ""
        val i4 = sequenceStep + 83
        sequenceIndex = i4 % 128
        return if (i4 % 2 == 0) s else throw NullPointerException()
    }

    override fun hashCode(): Int {
        @Suppress("KotlinConstantConditions", "UNUSED_VALUE") val i = 2 % 2
        val i2 = sequenceStep + 25
        sequenceIndex = i2 % 128
        val i3 = i2 % 2
        // Delegating to Set.hashCode keeps hashing consistent with equals below, which compares
        // the same set; it is the sum of the element hash codes, so element order never matters.
        val hashCode = certs.hashCode()
        val i4 = sequenceIndex + 3
        sequenceStep = i4 % 128
        return if (i4 % 2 != 0) hashCode else throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        @Suppress("KotlinConstantConditions", "UNUSED_VALUE") val i = 2 % 2
        if (this === other) {
            val i2 = sequenceStep + 65
            sequenceIndex = i2 % 128
            return i2 % 2 == 0
        }
        if (other !is CertificateSet) {
            val i3 = sequenceIndex + 125
            sequenceStep = i3 % 128
            val i4 = i3 % 2
            val i5 = sequenceStep + 107
            sequenceIndex = i5 % 128
            if (i5 % 2 != 0) {
                val i6 = 59 / 0
            }
            return false
        }
        val otherCertInfo = other
        // Two instances are equal only when their sets hold the same certificates by Set.equals,
        // regardless of set implementation or iteration order.
        if (certs != otherCertInfo.certs) {
            val i6 = sequenceStep + 23
            sequenceIndex = i6 % 128
            val i7 = i6 % 2
            return false
        }
        return true
    }

    companion object {
        /**
         * These four counters are shared by every instance; each update stores a sum modulo 128,
         * so from their non-negative starting values they stay within 0 to 127, e.g. sequenceStep
         * 1 plus 85 gives 86 for sequenceIndex.
         */
        private var sequenceLow: Int = 0
        private var sequenceHigh: Int = 1
        private var sequenceIndex: Int = 0
        private var sequenceStep = 1

        /**
         * Decodes [length] characters of [string] by digraph substitution over the key table,
         * then XORs every character with a fixed mask.
         */
        @Suppress("LocalVariableName")
        private fun decode(length: Int, shift: Byte, string: String): String {
            @Suppress("KotlinConstantConditions", "UNUSED_VALUE") val i2 = 2 % 2
            val charArray = string.toCharArray()
            val i3 = sequenceHigh + 83
            sequenceLow = i3 % 128
            val i4 = i3 % 2
            val state = DecodeState()
            // The table is rebuilt on every call from keyChars; a null keyChars leaves the table
            // null, and an empty one yields an empty mapped table.
            var table = keyChars
            if (table != null) {
                val i5 = sequenceHigh + 71
                sequenceLow = i5 % 128
                val tableLength = table.size
                val mapped = CharArray(tableLength)
                var i6 = if (i5 % 2 != 0) 1 else 0
                // Each table character goes through the same reflected single-int method, looked
                // up by id and loaded only when the cache returns null.
                while (i6 < tableLength) {
                    val argumentsARR = arrayOf<Any?>(table[i6].code)
                    val mappedChar = try {
                        var m = MethodCache.find(-226335681)
                        if (m == null) {
                            m = MethodCache.load((ViewConfiguration.getPressedStateDuration() shr 16) + 40622,
                                (TextUtils.getOffsetAfter("", 0) + 54549).toChar(),
                                36 - TextUtils.getCapsMode("", 0, 0), -1380364533, false, "",
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (m as Method).invoke(null, *argumentsARR) as Char
                    } catch (th: Throwable) {
                        // Reflection wraps failures from the invoked method, so the underlying
                        // cause is rethrown to surface the original exception; a throwable without
                        // a cause, such as a lookup failure, is rethrown unchanged.
                        val cause = th.cause
                        if (cause == null) throw th
                        throw cause
                    }
                    mapped[i6] = mappedChar
                    i6++
                }
                table = mapped
            }
            // The row width used for every index calculation below comes from passing fallbackKey
            // through the same reflected method as the table characters.
            val argumentsARR = arrayOf<Any?>(fallbackKey.code)
            val tableWidth = try {
                val m = MethodCache.find(-226335681)
                ((if (m == null) MethodCache.load(ExpandableListView.getPackedPositionType(0L) + 40622,
                    (View.resolveSizeAndState(0, 0, 0) + 54549).toChar(), TextUtils.indexOf("", "") + 36,
                    -1380364533, false, "", arrayOf<Class<*>>(Int::class.java)) else m) as Method)
                    .invoke(null, *argumentsARR) as Char
            } catch (th: Throwable) {
                val cause = th.cause
                if (cause == null) throw th
                throw cause
            }
            // The output has exactly length characters, so only the first length input characters
            // are read and the rest are ignored.
            val cArr2 = CharArray(length)
            var length2 = length
            // With an odd length the last character can't form a pair, so it is only shifted down
            // by shift and the pair loop stops one position earlier; length 7 handles indices 0 to
            // 5 as pairs and index 6 alone.
            if (length % 2 != 0) {
                val i7 = sequenceLow + 123
                sequenceHigh = i7 % 128
                val i8 = i7 % 2
                length2--
                cArr2[length2] = charArray[length2] - shift.toInt()
            }
            // Pairs are consumed two characters at a time via state.index; a length below 2 skips
            // pair handling entirely.
            if (length2 > 1) {
                state.index = 0
                while (true) {
                    val i9 = state.index
                    if (i9 < length2) {
                        state.first = charArray[i9]
                        state.second = charArray[state.index + 1]
                        // A pair of identical characters has no distinct table positions to work
                        // from, so it is shifted arithmetically instead of looked up.
                        if (state.first == state.second) {
                            val i10 = sequenceLow + 59
                            sequenceHigh = i10 % 128
                            if (i10 % 2 != 0) {
                                cArr2[state.index] = state.first - shift.toInt()
                                cArr2[state.index + 1] = state.second - shift.toInt()
                            } else {
                                cArr2[state.index] = (state.first.code ushr shift.toInt()).toChar()
                                cArr2[state.index shr 1] = state.second - shift.toInt()
                            }
                        } else {
                            // This reflected call reads and updates the shared DecodeState, which
                            // is where the row and column fields used next come from.
                            val argumentsARR2 = arrayOf<Any?>(state, state, tableWidth.code, state, state,
                                tableWidth.code, state, state, tableWidth.code, state, state, tableWidth.code, state)
                            val intValue = try {
                                var m = MethodCache.find(997213992)
                                if (m == null) {
                                    val i11 = 68967 - ImageFormat.getBitsPerPixel(0)
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    m = MethodCache.load(i11,
                                        (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                        23 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        1682664476, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                            Int::class.java, Any::class.java))
                                }
                                (m as Method).invoke(null, *argumentsARR2) as Int
                            } catch (th: Throwable) {
                                val cause = th.cause
                                if (cause == null) throw th
                                throw cause
                            }
                            // When the returned value differs from the second column, the pair is
                            // resolved by row: a shared row shifts both columns left, otherwise
                            // the columns are swapped.
                            if (intValue != state.secondColumn) {
                                if (state.firstRow == state.secondRow) {
                                    // Adding width minus one before the modulo moves one column
                                    // left with wraparound and keeps the result non-negative; with
                                    // width 5, column 0 becomes (0 + 4) % 5 = 4.
                                    state.firstColumn = (state.firstColumn + tableWidth.code - 1) % tableWidth.code
                                    state.secondColumn = (state.secondColumn + tableWidth.code - 1) % tableWidth.code
                                    val i11 = state.firstRow * tableWidth.code + state.firstColumn
                                    val i12 = state.secondRow * tableWidth.code + state.secondColumn
                                    cArr2[state.index] = table!![i11]
                                    cArr2[state.index + 1] = table[i12]
                                } else {
                                    // Each character keeps its row and takes the other's column,
                                    // the corners of the rectangle the pair spans; with width 5,
                                    // row 1 and column 3 give table index 1 * 5 + 3 = 8.
                                    val i13 = state.firstRow * tableWidth.code + state.secondColumn
                                    val i14 = state.secondRow * tableWidth.code + state.firstColumn
                                    cArr2[state.index] = table!![i13]
                                    cArr2[state.index + 1] = table[i14]
                                }
                            } else {
                                // In the remaining case a second reflected method returns the
                                // first output character's table index directly.
                                val argumentsARR3 = arrayOf<Any?>(state, state, tableWidth.code, tableWidth.code,
                                    state, state, tableWidth.code, tableWidth.code, state, tableWidth.code, state)
                                val i15 = try {
                                    var m = MethodCache.find(-1031059301)
                                    if (m == null) {
                                        val i16 = TextUtils.indexOf("", "") + 72787
                                        val uptimeMillis = SystemClock.uptimeMillis()
                                        m = MethodCache.load(i16,
                                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                            18 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                            -1649384529, false, "",
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                                    }
                                    (m as Method).invoke(null, *argumentsARR3) as Int
                                } catch (th: Throwable) {
                                    val cause = th.cause
                                    if (cause == null) throw th
                                    throw cause
                                }
                                // The second character still comes from its own row and column,
                                // unchanged by the call above.
                                val i16 = state.secondRow * tableWidth.code + state.secondColumn
                                cArr2[state.index] = table!![i15]
                                cArr2[state.index + 1] = table[i16]
                            }
                        }
                        state.index += 2
                    } else {
                        break
                    }
                }
            }
            var i17 = 0
            while (i17 < length) {
                // The XOR runs after the pair pass over all length characters, including the odd
                // trailing one, and flips the same bits again if applied twice.
                cArr2[i17] = (cArr2[i17].code xor 0x359a).toChar()
                i17++
            }
            val str2 = String(cArr2)
            val i18 = sequenceLow + 99
            sequenceHigh = i18 % 128
            return if (i18 % 2 != 0) str2 else throw NullPointerException()
        }

        /**
         * Starts as an empty, non-null array, so the mapping loop above runs zero times unless the
         * array is replaced.
         */
        private var keyChars: CharArray? = charArrayOf()
        private var fallbackKey: Char = '\uc239'
    }
}
