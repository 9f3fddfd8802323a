/*
 * Byte-level conversions between bytes, ints, longs, bit arrays, hex text, BER lengths and packed
 * BCD. ByteCodec exposes some of these as static calls.
 */
package com.s.dx

import java.math.BigDecimal
import kotlin.math.pow

/**
 * Works on the unsigned value so both nibble indexes stay in 0..15. For example, 0xA5 (-91 signed)
 * becomes 165, giving "A5".
 */
fun Byte.toHexChars(): CharSequence = toUnsignedInt().let {
    StringBuilder(2)
        .append("0123456789ABCDEF"[it ushr 4])
        .append("0123456789ABCDEF"[it and 0xf])
}

/**
 * Drops sign extension, so -1 becomes 255.
 */
fun Byte.toUnsignedInt(): Int {
    return this.toUByte().toUInt().toInt()
}

fun Byte.toHex(): String {
    return this.toHexChars().toString()
}

fun Int.toBerLength(): ByteArray {
    // Values under 128, negatives included, take this branch and produce their low byte.
    if (this < 128) {
        val result = ByteArray(1)
        for (i in 0..0) {
            result[0] = (this shr i * 8 and 0XFF).toByte()
        }
        return result
    }
    // Collects bytes least significant first, then reverses them behind a count byte. For 300
    // (0x12C) the loop stores 2C, 01, so tag is 2 and the result is 82 01 2C.
    val bytes = ByteArray(4)
    var tag = 0

    var x = this

    while (x > 0) {
        val lowest = x and 0XFF

        bytes[tag++] = lowest.toByte()

        x = x shr 8
    }

    val res = ByteArray(tag + 1)

    for (i in 0..tag) {
        res[i] = bytes[tag - i]
    }

    // first byte holds the number of following length bytes, flagged with 0x80
    res[0] = (tag or 0x80).toByte()

    return res
}

/**
 * Big-endian and right-aligned, with leading zero bytes. Bytes that do not fit are dropped, and
 * zero or negative values give all zeros. For example, 0x1234 with length 3 gives 00 12 34.
 */
fun Int.toBytes(length: Int): ByteArray {
    val bytes = ByteArray(length)
    var value = this
    var index = length - 1
    while (value > 0 && index >= 0) {
        bytes[index] = (value and 0xff).toByte()
        value = value ushr 8
        index--
    }
    return bytes
}

/**
 * Index 0 is the least significant bit.
 */
fun Byte.toBits() = booleanArrayOf(
    (toInt() and 0x01) != 0,
    (toInt() and 0x02) != 0,
    (toInt() and 0x04) != 0,
    (toInt() and 0x08) != 0,
    (toInt() and 0x10) != 0,
    (toInt() and 0x20) != 0,
    (toInt() and 0x40) != 0,
    (toInt() and 0x80) != 0,
)

fun BooleanArray.bitsToInt(): Int {
    var result = 0
    // Walks from the last index down so index 0 ends up as bit 0. For example, [true, false, true]
    // gives 5.
    for (index in lastIndex downTo 0) {
        result = (result shl 1) or (if (this[index]) 1 else 0)
    }
    return result
}

fun Int.longToBcd(length: Int): ByteArray =
    toLong().longToBcd(length)

/**
 * Fills from the right, two decimal digits per byte with the higher digit in the upper nibble. 978
 * with length 2 gives 78 then 09, so 09 78. Extra digits are dropped, and non-positive values give
 * zeros.
 */
fun Long.longToBcd(length: Int): ByteArray {
    val bcdValue = ByteArray(length)
    var longValue = this
    var i = length - 1
    while (longValue > 0 && i >= 0) {
        val low = longValue % 10
        longValue /= 10
        val high = longValue % 10
        longValue /= 10
        bcdValue[i--] = ((high shl 4) or low).toByte() // concat
    }
    return bcdValue
}

@Throws(IllegalArgumentException::class)
fun String.hexToBytes(): ByteArray {
    val string = this.trim()
    if (string.isBlank()) return byteArrayOf()
    return ByteArray(string.length shr 1).also { bytes ->
        var counter = 0
        for (index in bytes.indices) {
            "0123456789ABCDEF".indexOf(string[counter++]).let {
                if (it < 0) require(false) { "String is not a hexadecimal: \"$string\"}" }
                bytes[index] = (it shl 4).toByte()
            }
            "0123456789ABCDEF".indexOf(string[counter++]).let {
                if (it < 0) require(false) { "String is not a hexadecimal: \"$string\"}" }
                bytes[index] = (bytes[index].toInt() or it).toByte()
            }
        }
    }
}

fun String.hexCharsToBytes(): ByteArray {
    // One byte per character holding its digit value, so "1F" gives 01 0F. A character outside the
    // alphabet becomes -1.
    return map { "0123456789ABCDEF".indexOf(it).toByte() }.toByteArray()
}

/**
 * Scales by 10^decimals and truncates before encoding, so 12.34 with 2 decimals and length 2 gives
 * 12 34.
 */
fun BigDecimal.decimalToBcd(length: Int, decimals: Int) =
    multiply(BigDecimal.valueOf(10.0.pow(decimals))).toLong().longToBcd(length)

/**
 * The helpers above as static calls, for Java callers and qualified Kotlin calls.
 */
object ByteCodec {
    @JvmStatic
    fun toUnsignedInt(value: Byte): Int = value.toUnsignedInt()

    // Also unsigned, so 0xFF gives 255, not -1.
    @JvmStatic
    fun toInt(value: Byte): Int = value.toUnsignedInt()

    @JvmStatic
    fun byteToHex(value: Byte): String = value.toHex()

    @JvmStatic
    fun hexToBytes(hex: String): ByteArray = hex.hexToBytes()

    // Same call as hexToBytes. The static hexCharsToBytes below also pairs digits, unlike the
    // String extension of that name.
    @JvmStatic
    fun decode(hex: String): ByteArray = hex.hexToBytes()

    /** Two hex digits per byte, e.g. "36004000" -> 36 00 40 00. */
    @JvmStatic
    fun hexCharsToBytes(hex: String): ByteArray = hex.hexToBytes()

    /** Numeric (BCD) form, e.g. currency 978 with length 2 -> 09 78. */
    @JvmStatic
    fun encode(value: Int, length: Int): ByteArray = value.longToBcd(length)
}
