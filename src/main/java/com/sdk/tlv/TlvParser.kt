/*
 * Parses BER-TLV data into a flat list of Tlv records and finds a single tag's value by searching
 * the data's hex text. parseTlvs walks the data record by record: tagLength sizes the tag,
 * fitsInData checks the length field and value against the array bounds, and parseTlv slices the
 * record. findValue and parseTlv both call valueLength to read the length field. decode wraps
 * findValue so that an exception yields null; its failure path builds a method name with
 * decodeName and calls that method reflectively on the error.
 */
@file:JvmName("TlvParser")

package com.sdk.tlv

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.decode.DecodeState
import com.sdk.logging.ReflectionLogger
import com.sdk.reflect.MethodCache
import com.s.dx.ByteCodec
import com.sdk.util.ByteConversions
import java.lang.reflect.Method
import kotlin.math.roundToInt

/**
 * Source characters that decodeName reads, indexed by its offset argument plus the position.
 */
private var encodedChars = charArrayOf(
    '\u240a', '\uc98e', '\uff15', '\uecb2', '\u9210', '\u8780', '\ub53a', '\u5aa6',
    '\u483a', '\u7dbe'
)
/**
 * Passed unchanged to the second reflected call in decodeName for every character.
 */
private var decodeKey = -1062100570372435688L

fun decode(data: ByteArray, tag: String): ByteArray? {
    return decodeInternal(data, tag)
}

/**
 * Empty or all-zero input gives an empty list. The loop stops at the first record that does not
 * fit, so records parsed before a truncated one are still returned.
 */
fun parseTlvs(data: ByteArray, withNested: Boolean = true, isBerTlv: Boolean = true): List<Tlv> {
    val tlvList = mutableListOf<Tlv>()
    if (isAllZero(data)) {
        return tlvList
    }
    var index = 0
    while (index < data.size) {
        var tagLength = tagLength(data, index)
        // A leading 0xFF is skipped. For FF 9F 02, tagLength is 3 and shrinks to 2, giving tag
        // 9F02 one byte further on.
        if (tagLength > 1 && data[index] == (-1).toByte()) {
            tagLength--
            index++
        }
        if (!fitsInData(data, index, tagLength, isBerTlv)) {
            break
        }
        val pair = parseTlv(data, index, tagLength, isBerTlv)
        val tlv = pair.first
        val lengthInfo = pair.second
        tlvList.add(tlv)
        // With withNested, a constructed record's index moves only past its tag and length, so its
        // children are parsed next as separate entries in the same list.
        index = if (withNested && tlv.isConstructed) {
            index + tagLength + lengthInfo.byteCount
        } else {
            tlv.lastByteIndex
        }
    }
    return tlvList
}

private fun fitsInData(data: ByteArray, index: Int, tagLength: Int, isBerTlv: Boolean): Boolean {
    // Sums are taken as Long so that a large declared length cannot overflow Int and slip past the
    // bound check.
    if (index.toLong() + tagLength > data.size) return false
    val lengthInfo = valueLength(data.copyOfRange(index + tagLength, data.size), isBerTlv)
    val valueEnd = index.toLong() + tagLength + lengthInfo.byteCount + lengthInfo.length
    // A four-byte length field such as 84 80 00 00 00 yields a negative Int and is rejected here.
    return lengthInfo.length >= 0 && valueEnd <= data.size
}

/**
 * With no tags given, every parsed record is returned; otherwise only records whose tag string is
 * among them.
 */
fun filterByTags(data: ByteArray, vararg tag: String): List<Tlv> {
    val tlvList = parseTlvs(data)
    return if (tag.isEmpty()) tlvList else tlvList.filter { it.tag in tag }
}

/**
 * Result is 1 plus the continuation bytes counted by multiByteTagLength, e.g. 5F 2A gives 2.
 * data[index] must be in range.
 */
fun tagLength(data: ByteArray, index: Int): Int {
    var length = 0
    if (isMultiByteTag(data[index])) {
        length = multiByteTagLength(data.copyOfRange(index + 1, data.size))
    }
    return length + 1
}

/**
 * Expects bounds already checked by fitsInData; otherwise copyOfRange throws on an overrunning
 * value.
 */
fun parseTlv(
    data: ByteArray,
    index: Int,
    tagLength: Int,
    isBerTlv: Boolean
): Pair<Tlv, LengthInfo> {
    val tagBytes = data.copyOfRange(index, index + tagLength)
    val tag = ByteConversions.toHex(tagBytes)

    val valueLengthInfo =
        valueLength(data.copyOfRange(index + tagLength, data.size), isBerTlv)
    val valueOffset = index + tagLength + valueLengthInfo.byteCount
    val valueEnd = valueOffset + valueLengthInfo.length
    val valueBytes = data.copyOfRange(valueOffset, valueEnd)

    val tlv = Tlv(tag, valueBytes, valueEnd, valueLengthInfo.length)
    return tlv to valueLengthInfo
}

/**
 * Counts bytes with bit 8 set, plus the first byte without it. Empty input still returns 1, so the
 * tag may claim a byte that fitsInData then finds missing.
 */
fun multiByteTagLength(data: ByteArray): Int {
    var length = 1
    for (i in data.indices) {
        if (hasLongFormBit(data[i])) {
            length++
        } else {
            break
        }
    }
    return length
}

fun isMultiByteTag(byte: Byte): Boolean {
    return (byte.toInt() and 0x1F) == 0x1F
}

private fun hasLongFormBit(byte: Byte): Boolean {
    return (byte.toInt() and 0x80) == 0x80
}

// Reads a BER length field: the value length and the number of bytes the field takes.
fun valueLength(data: ByteArray, isBerTlv: Boolean = true): LengthInfo {
    if (data.isEmpty()) return LengthInfo()

    val firstByte = ByteCodec.toUnsignedInt(data[0])
    var lengthBytesSize: Int
    var remainingLengthPosition = 1

    // Long form: the low seven bits count the following length bytes, and byteCount includes the
    // first byte. For 82 01 00, the size is 3 and the value is 0x01 shl 8 or 0x00 = 256. With
    // isBerTlv false, 0x82 is itself the length, 130.
    if (isBerTlv && firstByte and 0b1000_0000 == 0b1000_0000) {
        lengthBytesSize = (firstByte xor 0b1000_0000) + 1
    } else {
        lengthBytesSize = 1
        remainingLengthPosition = 0
    }

    var value = 0
    // A long-form field longer than the data leaves value 0 and shrinks byteCount to the bytes
    // available.
    if (remainingLengthPosition <= data.size && lengthBytesSize <= data.size) {
        var shift = if (lengthBytesSize > 1) lengthBytesSize - 2 else 0
        // Short form runs once at index 0 with shift 0, so the value is the first byte; 0x80 runs
        // zero times and gives length 0 with byteCount 1.
        for (index in remainingLengthPosition until lengthBytesSize) {
            value = value or (ByteCodec.toUnsignedInt(data[index]) shl shift * 8)
            shift--
        }
    } else {
        lengthBytesSize = data.size
    }

    return LengthInfo(value, lengthBytesSize)
}

/**
 * startIndex counts hex characters, not bytes. Every failure returns an empty TagValue. For 9F 02
 * 03 AA BB CC with tag "9F02", the match is at byte 0, the length byte 03 follows, and bytes 3 to
 * 5 are returned.
 */
fun findValue(data: ByteArray, tag: String, startIndex: Int = 0, isStrict: Boolean = false): TagValue {
    val hexData = ByteConversions.toHex(data)
    // The match is searched in hex text; a hit at an odd hex position straddles two bytes and is
    // skipped.
    var hexIndex = hexData.indexOf(tag, startIndex, true)
    // A miss gives -1, and -1 % 2 is -1, so the loop ends.
    while (hexIndex % 2 == 1) hexIndex = hexData.indexOf(tag, hexIndex + 1, true)
    val tagIndex = hexIndex.indexToBytesIndex()
    val tagSize = tag.tagSize()

    // Strict mode requires the whole hex string to begin with tag exactly as written, whatever
    // startIndex is.
    val mismatchTag = isMismatch(isStrict, hexData, tag)
    // Using >= rejects a tag that ends the data with no byte left for a length field.
    if (mismatchTag || isNegative(tagIndex) || tagIndex + tagSize >= data.size) {
        return TagValue()
    }

    val pair =
        valueLength(data.copyOfRange(tagIndex + tagSize, data.size))
    val valueStart = tagIndex + tagSize + pair.byteCount
    // Checked in Long so that a large or negative length from a long-form field cannot overrun the
    // copy.
    if (pair.length < 0 || valueStart.toLong() + pair.length > data.size) {
        return TagValue()
    }
    val valueEnd = valueStart + pair.length
    val found = data.copyOfRange(valueStart, valueEnd)
    return TagValue(found, pair)
}

/**
 * Zeroes in place; the array then parses to an empty list because isAllZero is true.
 */
fun wipe(data: ByteArray) {
    data.fill(0)
}

private fun isMismatch(isStrict: Boolean, hex: String, tag: String) =
    isStrict && !hex.startsWith(tag)

private fun isNegative(index: Int) = index < 0

// Converts a hex character index to a byte index; a negative index stays as it is.
private fun Int.indexToBytesIndex() = if (this >= 0) (this / 2f).roundToInt() else this

/**
 * An odd-length tag rounds half up, e.g. "9F0" counts as 2 bytes.
 */
private fun String.tagSize() = (length / 2f).roundToInt()

fun isAllZero(data: ByteArray) = data.all { it == 0.toByte() }

/**
 * Returns the found value, or null when the search throws. An exception raised while reading the
 * failure message escapes decode instead of giving null.
 */
private fun decodeInternal(data: ByteArray, tag: String): ByteArray? {
    return runCatching {
        findValue(data, tag).value
    }.onFailure { error ->
        // The failure message is read reflectively but not logged
        val logger = ReflectionLogger
        val message = try {
            // decodeName returns its result through this one-element array.
            val methodName = arrayOfNulls<Any>(1)
            decodeName(
                (55540 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                10 - Drawable.resolveOpacity(0, 0),
                View.getDefaultSize(0, 0),
                methodName
            )
            Throwable::class.java.getMethod(methodName[0] as String).invoke(error)
        } catch (e: Throwable) {
            // Reflective invocation wraps errors, so the cause is rethrown to surface the
            // underlying exception.
            throw e.cause ?: e
        }
    }.getOrNull()
}

// Decodes a method name from encodedChars into out[0].
private fun decodeName(key: Char, length: Int, offset: Int, out: Array<Any?>) {
    val state = DecodeState()
    val values = LongArray(length)
    state.index = 0
    while (state.index < length) {
        val position = state.index
        val encoded = encodedChars[offset + position]
        val mixed = try {
            // Methods are cached by numeric id and resolved once when the cache has no entry.
            var method = MethodCache.lookup(-1095827560)
            if (method == null) {
                method = MethodCache.resolve(
                    43545 - MotionEvent.axisFromString(""),
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 26425).toChar(),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 16,
                    -510274388,
                    false,
                    "n",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val decoded = try {
            var method = MethodCache.lookup(1369904112)
            if (method == null) {
                method = MethodCache.resolve(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 79608,
                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                    CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 22,
                    245119172,
                    false,
                    "p",
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    )
                )
            }
            (method as Method).invoke(null, mixed, position.toLong(), decodeKey, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[position] = decoded
        try {
            var method = MethodCache.lookup(1616406122)
            if (method == null) {
                method = MethodCache.resolve(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 25274,
                    Color.argb(0, 0, 0, 0).toChar(),
                    22 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    1063472478,
                    false,
                    "s",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        // toInt().toChar() keeps only the low 16 bits of each long.
        chars[state.index] = values[state.index].toInt().toChar()
        try {
            var method = MethodCache.lookup(1616406122)
            if (method == null) {
                method = MethodCache.resolve(
                    25274 - TextUtils.getTrimmedLength(""),
                    PointF.length(0.0f, 0.0f)
                        .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 22,
                    1063472478,
                    false,
                    "s",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    out[0] = String(chars)
}
