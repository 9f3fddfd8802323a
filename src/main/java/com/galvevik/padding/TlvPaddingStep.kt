/*
 * Fits stored TLV values to the lengths a DOL asks for. For each DOL entry not marked skipped,
 * execute finds the stored TLV with the entry's tag. It then pads, trims or blanks that TLV's
 * content to the entry's length and writes the result into the entry's value. A missing tag gives
 * an all-zero value of that length. Which end is kept when padding or trimming depends on a case
 * number that FormatSwitchMaps holds for the TLV's data format, found through formatIndex.
 */
package com.galvevik.padding

import com.talrolio.mpos.sdk.core.emv.tlv.DataFormat
import com.talrolio.mpos.sdk.core.emv.tlv.FormattedTlv
import com.talrolio.mpos.sdk.core.emv.tlv.StepTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.galvevik.dol.DolEntry
import com.s.ee.ActionStep
import com.s.ee.TransactionSession

class TlvPaddingStep private constructor(private val builder: PaddingConfig) : ActionStep {

    /**
     * The public constructor uses a default PaddingConfig. Its offset and fillValue drive the
     * blank-content check, the fill byte and the trim start.
     */
    constructor() : this(PaddingConfig())

    override fun execute(ks: TransactionSession<*>) {
        ks.store().dol().forEachEntry { entry: DolEntry ->
            with(entry.element) {
                if (!skipped) {
                    val record = ks.store().findTlv(tag)
                    val result: Tlv = if (record != null) {
                        val recordElement = record.length
                        val requiredLength = length
                        val recordTlv = FormattedTlv(
                            record,
                            StepTag.values().find { it.tag() == record.tag }?.format() ?: DataFormat.UNKNOWN
                        )
                        val content = record.content
                        // Null content counts as builder.offset bytes. Both null content and
                        // content of exactly that size therefore become a zeroed array of the
                        // required length.
                        if ((content?.size ?: builder.offset) != builder.offset) {
                            when {
                                recordElement < requiredLength -> {
                                    when (FormatSwitchMaps.padCases[formatIndex(recordTlv.format)]) {
                                        // Right-aligns the old bytes. With requiredLength 6 and
                                        // length 4 they land at positions 2 to 5, and positions 0
                                        // and 1 stay zero.
                                        1 ->
                                            recordTlv.tlv.also { target ->
                                                val padded = ByteArray(requiredLength)
                                                target.content?.copyInto(
                                                    padded,
                                                    destinationOffset = requiredLength - target.length
                                                )
                                                target.content = padded
                                            }
                                        // Uses the same right alignment, but the leading gap is
                                        // filled with builder.fillValue instead of zero.
                                        2 ->
                                            recordTlv.tlv.also { target ->
                                                val padded = ByteArray(requiredLength)
                                                padded.fill(
                                                    builder.fillValue.toByte(),
                                                    toIndex = requiredLength - target.length
                                                )
                                                target.content?.copyInto(
                                                    padded,
                                                    destinationOffset = requiredLength - target.length
                                                )
                                                target.content = padded
                                            }
                                        else ->
                                            recordTlv.tlv.also { target ->
                                                val padded = ByteArray(requiredLength)
                                                // Any other case keeps the old bytes at the start,
                                                // with zero bytes after them.
                                                target.content?.copyInto(padded)
                                                target.content = padded
                                            }
                                    }
                                }
                                recordElement > requiredLength -> {
                                    when (FormatSwitchMaps.trimCases[formatIndex(recordTlv.format)]) {
                                        // Keeps the last requiredLength bytes, measured from
                                        // content.size rather than the TLV length. A 5-byte
                                        // content with requiredLength 3 keeps bytes 2 to 4.
                                        1 ->
                                            recordTlv.tlv.also { target ->
                                                val current = target.content
                                                target.content = current?.copyOfRange(
                                                    fromIndex = current.size - requiredLength,
                                                    toIndex = current.size
                                                )
                                            }
                                        else ->
                                            recordTlv.tlv.also { target ->
                                                val current = target.content
                                                // Keeps the bytes from builder.offset up to
                                                // requiredLength, so an offset of 0 keeps the first
                                                // requiredLength bytes.
                                                target.content = current?.copyOfRange(
                                                    fromIndex = builder.offset,
                                                    toIndex = requiredLength
                                                )
                                            }
                                    }
                                }
                                else -> record
                            }
                        } else {
                            recordTlv.tlv.content = ByteArray(requiredLength)
                            recordTlv.tlv
                        }
                    } else Tlv(tag, ByteArray(length))
                    // Equal lengths arrive here with the record unchanged, and every branch hands
                    // over only its content.
                    entry.value = result.content
                }
            }
        }
        ks.proceed()
    }

    // Reads the format's index through a reflectively invoked method; failures rethrow their cause when present.
    private fun formatIndex(format: DataFormat): Int {
        return try {
            // decode fills this single slot with a method name. That name is looked up on
            // DataFormat as a no-parameter method and invoked on format to get the Int index.
            val name = arrayOfNulls<Any>(1)
            decode(0, 0, 0, name)
            DataFormat::class.java.getMethod(name[0] as String).invoke(format) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private val encodedLength = 205

        // Decodes the name of the method invoked by formatIndex.
        private fun decode(s: Short, b: Byte, s1: Short, out: Array<Any?>) {
            // The output is 7 - s1*3 bytes long, and its first byte is b*3+111. Each later byte is
            // the previous value minus the next table byte minus one, with the table read from
            // position s*2+4.
            val size = 7 - s1 * 3
            var value = b * 3 + 111
            var index = s * 2 + 4
            val data: ByteArray? = encodedBytes
            val result = ByteArray(size)
            val last = size - 1
            var pos = 0
            if (data == null) {
                val next = index + 1
                value = value - index - 1
                index = next
            }
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                pos++
                val d = data!![index]
                index++
                value = value - d - 1
            }
        }
    }
}
