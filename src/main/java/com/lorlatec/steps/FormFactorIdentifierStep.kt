/*
 * Updates the form factor identifier held in the terminal TLV of the selected application, then
 * lets the transaction session continue. execute follows the select-application response through
 * its FCI template and terminal info to that TLV. If the TLV is missing, carries another tag or
 * has no content, it is first reset to eight zero bytes and given its first-byte bits. Then,
 * whenever the TLV exists, its last-byte bits are set and written back before
 * transactionSession.proceed runs. The companion object holds state shared by every instance:
 * parity counters stepped by run and by the decoders, plus the tables and keys those two decoders
 * read.
 */
package com.lorlatec.steps

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.talrolio.mpos.sdk.cardreader.config.FormFactorIdentifier
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.lorlatec.decoding.IndexState
import com.s.ej.LoopState
import com.s.s.Terminal
import com.s.ee.ActionStep
import com.s.ee.TransactionSession
import com.lorlatec.pipeline.StepRunner
import com.lorlatec.reflection.MethodCache
import java.lang.reflect.Method

// Sets the form factor identifier bits on the terminal TLV of the selected application.
class FormFactorIdentifierStep : ActionStep {

    /**
     * Everything here is static, so the counters and tables are shared by all instances of the
     * step.
     */
    companion object {
        /**
         * Byte tables with read offsets, filled by init0 and init1 when the class loads.
         */
        private var byteTable: ByteArray? = null
        private var byteTableOffset = 0
        private var secondByteTable: ByteArray? = null
        private var secondByteTableOffset = 0

        // Parity counters stepped by the members of this class.
        private var evenDecodeCounter = 0
        /**
         * Each counter update below takes the sum modulo 128, so stored values stay in 0..127 and
         * only their parity is tested.
         */
        private var oddDecodeCounter = 1
        private var evenStepCounter = 0
        private var oddStepCounter = 0

        /**
         * charTable is the lookup table decodeWithKey transforms char by char and then indexes
         * with each input value.
         */
        private var charTable: CharArray? = null
        /**
         * baseKey is passed through a reflected call to produce the value decodeWithKey subtracts
         * from each looked-up char.
         */
        private var baseKey = 0
        /**
         * These two flags pick decodeWithKey's branch: bytes first, then chars, otherwise the int
         * codes.
         */
        private var decodeFromChars = false
        private var decodeFromBytes = false
        /**
         * charKey is handed, together with each shifted char, to the reflected transform in
         * decodeChars.
         */
        private var charKey = 0

        // The decoders' byte tables; their encoded data is not in this build.
        private fun init0() {
            byteTable = byteArrayOf()
            byteTableOffset = 0
        }

        private fun init1() {
            secondByteTable = byteArrayOf()
            secondByteTableOffset = 0
        }

        /**
         * Runs once when the class loads. The byte tables are filled before the counters and keys
         * are set.
         */
        init {
            init1()
            init0()
            evenStepCounter = 0
            oddStepCounter = 1
            charTable = charArrayOf()
            baseKey = -2022379037
            decodeFromChars = true
            decodeFromBytes = true
            charKey = 691504847
        }

        // Shifts and transforms each char, then optionally rotates and reverses the result into out[0].
        private fun decodeChars(
            offset: Int,
            encoded: String?,
            rotation: Int,
            reverse: Boolean,
            length: Int,
            out: Array<Any?>
        ) {
            // Stays null when encoded is null, and the first read in the loop then fails on
            // chars!! unless length is 0.
            val chars: CharArray?
            if (encoded != null) {
                val counter = evenDecodeCounter + 43
                oddDecodeCounter = counter % 128
                if (counter % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // LoopState carries the loop index and current char, and the reflected call inside the
            // loop receives it.
            val state = LoopState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars!![state.index]
                // First step for each char: add offset to its code, e.g. offset 3 turns code 97
                // into 100.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val key = charKey
                val charValue = try {
                    // The Method is fetched from MethodCache by id, and when that returns null it
                    // is obtained from MethodCache.resolve. The Android calls in the arguments run
                    // on zero or empty inputs.
                    var method: Any? = MethodCache.get(1843468431)
                    if (method == null) {
                        method = MethodCache.resolve(
                            64785 - View.MeasureSpec.getSize(0),
                            TextUtils.getTrimmedLength("").toChar(), 34 - TextUtils.lastIndexOf("", '0'), 853160891,
                            false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the exception raised inside the invoked method
                    // rather than the reflection wrapper around it.
                    throw e.cause ?: e
                }
                result[position] = charValue
                // This method never increments state.index itself. The loop relies on this
                // reflected call, which receives state twice.
                try {
                    var method: Any? = MethodCache.get(-749893744)
                    if (method == null) {
                        val first = 91995 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodCache.resolve(
                            first,
                            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                            21 - ExpandableListView.getPackedPositionChild(0L), -1938379612, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places, which must not exceed length. For "abcde" with
            // rotation 2, copy[0..1] ("ab") moves to the end and copy[2..4] ("cde") to the front,
            // giving "cdeab".
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                val counter = oddDecodeCounter + 91
                evenDecodeCounter = counter % 128
            }
            // Builds a mirrored copy: reversed[i] takes result[length - 1 - i], so "cdeab" becomes
            // "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // As in the first loop, the index moves only through the reflected call below.
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method: Any? = MethodCache.get(-749893744)
                        if (method == null) {
                            method = MethodCache.resolve(
                                ExpandableListView.getPackedPositionGroup(0L) + 91995,
                                KeyEvent.keyCodeFromString("").toChar(),
                                22 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                -1938379612, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The decoded text is returned through the one-slot out array, not a return value.
            out[0] = String(result)
        }

        // Maps each encoded value through the transformed char table, last to first, into out[0].
        private fun decodeWithKey(
            encoded: String?,
            offset: Int,
            encodedChars: String?,
            codes: IntArray?,
            out: Array<Any?>
        ) {
            // Three alternative inputs are accepted; which one is read depends on the flags, and
            // the branch taken requires its input to be non-null.
            val chars = encodedChars?.toCharArray()
            val bytes: ByteArray? = if (encoded != null) {
                val counter = oddDecodeCounter + 123
                evenDecodeCounter = counter % 128
                (encoded as java.lang.String).getBytes("")
            } else {
                null
            }
            // IndexState holds position and length for the per-element loops, and the reflected
            // step calls receive it.
            val state = IndexState()
            var table = charTable
            // Each table char is passed through a reflected one-argument transform, and the
            // results replace the table for this call only, since charTable itself is not
            // reassigned.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                val counter = evenDecodeCounter + 9
                oddDecodeCounter = counter % 128
                for (index in 0 until length) {
                    val step = evenDecodeCounter + 7
                    oddDecodeCounter = step % 128
                    val c = table[index]
                    val charValue = try {
                        var method: Any? = MethodCache.get(999531227)
                        if (method == null) {
                            method = MethodCache.resolve(
                                75340 - View.MeasureSpec.getMode(0),
                                ((ViewConfiguration.getTapTimeout() shr 16) + 13044).toChar(),
                                (android.os.Process.myPid() shr 22) + 25, 1688766959, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                table = decoded
            }
            // intValue comes from baseKey through another cached reflected call, and it is
            // subtracted from every looked-up char below.
            val key = baseKey
            val intValue = try {
                val cached: Any? = MethodCache.get(29914859)
                ((if (cached == null) MethodCache.resolve(
                    KeyEvent.getDeadChar(0, 0) + 42434,
                    Color.argb(0, 0, 0, 0).toChar(), 32 - Color.red(0), 1593007583, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                ) else cached) as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Reads the bytes last to first. For length 3, position 0 uses bytes[2] + offset as
            // the table index and subtracts intValue from that char's code.
            if (decodeFromBytes) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    val counter = evenDecodeCounter + 109
                    oddDecodeCounter = counter % 128
                    decoded[state.position] =
                        (table!![bytes[state.length - 1 - state.position] + offset].code - intValue).toChar()
                    // Position is not incremented in this branch. Progress depends on this
                    // reflected call, which receives state.
                    try {
                        var method: Any? = MethodCache.get(-1447918395)
                        if (method == null) {
                            val first = TextUtils.indexOf("", "", 0, 0) + 60867
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val length = PointF.length(0.0F, 0.0F)
                            method = MethodCache.resolve(
                                first,
                                (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 34, -158748687, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val next = evenDecodeCounter + 41
                    oddDecodeCounter = next % 128
                }
                out[0] = String(decoded)
                return
            }
            // Reached only when decodeFromBytes is false. Indexing here subtracts offset from each
            // char code, unlike the byte branch, which adds it.
            if (decodeFromChars) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    decoded[state.position] =
                        (table!![chars[state.length - 1 - state.position].code - offset].code - intValue).toChar()
                    try {
                        var method: Any? = MethodCache.get(-1447918395)
                        if (method == null) {
                            method = MethodCache.resolve(
                                60867 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                View.MeasureSpec.getSize(0) + 34, -158748687, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Fallback when neither flag is set. Int codes are read last to first with offset
            // subtracted, and this loop advances position itself.
            state.length = codes!!.size
            val decoded = CharArray(state.length)
            state.position = 0
            while (state.position < state.length) {
                decoded[state.position] =
                    (table!![codes[state.length - 1 - state.position] - offset].code - intValue).toChar()
                state.position++
            }
            out[0] = String(decoded)
        }
    }

    /**
     * Delegates to ActionStep.run and steps the shared step parity counters before and after the
     * call.
     */
    override fun run(runner: StepRunner, transactionSession: TransactionSession<*>) {
        val counter = evenStepCounter + 107
        oddStepCounter = counter % 128
        if (counter % 2 == 0) {
            super.run(runner, transactionSession)
            throw NullPointerException()
        }
        super.run(runner, transactionSession)
        val next = evenStepCounter + 77
        oddStepCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun execute(transactionSession: TransactionSession<*>) {
        // A null select-application response, FCI template, terminal or terminal info leaves tlv
        // null through the safe calls.
        val selectApplicationResponse = transactionSession.kernelData()
            .selectApplication
        val bytes: ByteArray? = null
        val fciTemplate = selectApplicationResponse?.fciTemplate
        // The nullable cast passes null through but throws ClassCastException if terminal holds
        // some other type.
        val terminal = fciTemplate?.terminal as Terminal?
        val tlv: Tlv? = terminal?.terminalInfo?.tlv

        val start =
            com.talrolio.mpos.sdk.core.emv.tlv.StepTag.FORM_FACTOR_IDENTIFIER.tag()
        // The reset applies to any tag mismatch as well as to missing content, so a TLV with
        // another tag has its content overwritten too.
        if (tlv == null || tlv.tag != start || tlv.content == null) {
            if (tlv != null)
                // Starts from eight zero bytes so that only the bits set next carry meaning.
                tlv.content =
                    byteArrayOf(
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0
                    )
            // When tlv is null, a fresh eight-byte array is wrapped instead, and the bits set on
            // it are not stored anywhere.
            val formFactorIdentifier = FormFactorIdentifier(tlv?.content ?: ByteArray(8))
            // First-byte bits 8, 6 and 5 are set and bit 7 cleared, then written back only if the
            // TLV exists.
            formFactorIdentifier.firstByteBit8 = true
            formFactorIdentifier.firstByteBit7 = false
            formFactorIdentifier.firstByteBit6 = true
            formFactorIdentifier.firstByteBit5 = true
            if (tlv != null)
                tlv.content = formFactorIdentifier.toByteArray()
            var tlvArray: Array<kotlin.Any?> = arrayOf(start)
            val tlvTerminal = transactionSession.kernelData().findTlv("") ?: Tlv("")
            tlvArray = arrayOf<kotlin.Any?>(tlvTerminal)
        }

        var bytes1: ByteArray? = null
        bytes1 = if (tlv != null) tlv.content else null
        var tlvArray1: Array<kotlin.Any?> = arrayOf(bytes1)
        bytes1 = if (tlv != null) tlv.content else bytes
        tlvArray1 = arrayOf<kotlin.Any?>(bytes1)

        var hexStringArray: Array<kotlin.Any?> = arrayOf<kotlin.Any?>(null)
        var bitStringArray: Array<kotlin.Any?> = arrayOf<kotlin.Any?>(null)
        // Runs on every call. It wraps whatever content is now present, so an existing valid TLV
        // keeps its first byte and only these last-byte bits change.
        val formFactorIdentifier2 = FormFactorIdentifier(tlv?.content ?: ByteArray(8))
        // Bits 1 to 3 of the last byte are cleared and bit 4 set, so repeated runs leave the same
        // value.
        formFactorIdentifier2.lastByteBit1 = false
        formFactorIdentifier2.lastByteBit2 = false
        formFactorIdentifier2.lastByteBit3 = false
        formFactorIdentifier2.lastByteBit4 = true
        bitStringArray = arrayOf<kotlin.Any?>(formFactorIdentifier2.toString())
        hexStringArray = arrayOf<kotlin.Any?>(formFactorIdentifier2.toHexString())
        // The write-back is skipped when tlv is null, so in that case the step changes nothing
        // before proceeding.
        tlv?.content = formFactorIdentifier2.toByteArray()

        tlvArray1 = arrayOf<kotlin.Any?>(
            transactionSession.kernelData().findTlv("") ?: Tlv("")
        )
        // Called after both content writes, so anything it triggers sees the updated TLV.
        transactionSession.proceed()

    }

}
