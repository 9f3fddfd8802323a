/*
 * Recovers a certificate from card data with a modular exponentiation and runs checks on the
 * result. The constructor copies TLV contents, turning missing contents into empty arrays, and
 * defers recovery to a lazy value, so recoverData runs on the first read of cardBlock and the
 * other checks read that cached block. verifySignature resolves a class and two methods by
 * reflection, using names built by the companion's decodeString. It hashes the certificate fields
 * with extra data, track 2 and the given bytes, stores the digest in response and compares it with
 * the certificate's extra bytes. isPanValid and matchesPan compare the recovered PAN with
 * maskedPan.
 */
package com.s.cg

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.s.bytes.ByteBuilder as ByteArrayBuilder
import com.lorlatec.config.TerminalConfig
import com.s.model.ByteRangeReader as CertificateFormat
import com.s.record.RecordLayout as CertificateData
import com.lorlatec.oda.CertificateInput
import com.s.record.FlatRecord as RecoveredCertificate
import com.lorlatec.reflect.MethodCache
import com.zalratec.codec.CharCursor as Cursor
import com.s.dx.ByteCodec
import com.lorlatec.util.CalendarUtils
import com.lorlatec.util.HexStrings
import com.s.util.LazyFactory
import java.lang.reflect.Method
import java.math.BigInteger
import java.util.Arrays
import java.util.Calendar

/**
 * Checks a certificate against the card data
 *
 * @param input The certificate inputs to use
 * @constructor Create a new instance of this
 */
class CertificateVerifier(input: CertificateInput) {

    /**
     * Content of the PAN TLV, or empty when it has none; recoverData uses it as the base of the
     * exponentiation.
     */
    val pan: ByteArray
    /**
     * Used as the exponent in recoverData.
     */
    private val panSequence: ByteArray
    /**
     * Appended after extraData to the bytes hashed in verifySignature.
     */
    val track2: ByteArray
    val extraData: ByteArray
    /**
     * Reference that isPanValid and matchesPan compare the recovered PAN against.
     */
    val maskedPan: ByteArray
    /**
     * Modulus for recoverData; isPanLengthMatching compares pan's size against it.
     */
    val issuerKey: ByteArray
    private val keyIndex: Int
    private val terminalConfig: TerminalConfig
    /**
     * Holds the certificate built by recoverData and is read through cardBlock.
     */
    private val sessionLazy: kotlin.Lazy<RecoveredCertificate>
    /**
     * Holds combinedExtra's result for stripeBytes.
     */
    private val stripeLazy: kotlin.Lazy<ByteArray>
    /**
     * Null until verifySignature computes a digest, and then holds that digest even when it did
     * not match.
     */
    var response: ByteArray? = null

    /**
     * The number of digits in the processedPan
     *
     * @return The number of digits in the processedPan
     */
    private var panDigitCount: Int = 0

    /**
     * @return `true` if [pan] is not empty and has the size of [issuerKey]
     */
    val isPanLengthMatching: Boolean
        get() {
            // Example: a 128-byte pan with a 128-byte issuerKey gives true, while an empty pan
            // gives false even when issuerKey is also empty.
            return (this.pan.isNotEmpty() && this.pan.size == this.issuerKey.size)
        }

    /**
     * The recovered certificate
     *
     * @return The recovered certificate
     */
    val cardBlock: RecoveredCertificate
        get() = sessionLazy.value

    /**
     * Missing TLV contents become empty arrays, so later code never sees null in these fields;
     * nothing is recovered until cardBlock or stripeBytes is first read.
     */
    init {
        this.pan = input.panTlv.content ?: ByteArray(0)
        val sequenceTlv = input.panSequenceTlv
        this.panSequence = sequenceTlv.content ?: ByteArray(0)
        val track2Tlv = input.track2Tlv
        this.track2 = track2Tlv.content ?: ByteArray(0)
        val extraTlv = input.extraDataTlv
        this.extraData = extraTlv.content ?: ByteArray(0)
        this.maskedPan = input.maskedPan
        this.issuerKey = input.issuerKey
        this.keyIndex = input.keyIndex
        this.terminalConfig = input.terminalConfig
        this.sessionLazy = LazyFactory.create(this::recoverData)
        this.stripeLazy = LazyFactory.create(this::combinedExtra)
    }

    /**
     * Recovers the certificate data with the issuer key
     *
     * @return The recovered certificate
     */
    fun recoverData(): RecoveredCertificate {

        val hexString = try {
            // Both operands are read as unsigned big-endian numbers, so a high first byte does not
            // make them negative.
            val modulus = BigInteger(1, this.issuerKey)
            val exponent = BigInteger(1, this.panSequence)
            // toByteArray adds a leading zero sign byte when the top bit is set, and this check
            // drops it. Example: a result of 0x80 comes back as 00 80 and is trimmed to 80.
            BigInteger(1, this.pan).modPow(exponent, modulus).toByteArray().let {
                if (it[0].toInt() == 0) {
                    it.copyOfRange(1, it.size)
                } else {
                    it
                }
            }
        } catch (e: NumberFormatException) {
            // A NumberFormatException yields an empty array, so the certificate is built from no
            // bytes.
            ByteArray(0)
        }

        // A new CertificateFormat splits the bytes into fields, and keyIndex is passed along with
        // them.
        return RecoveredCertificate(hexString, CertificateFormat(), this.keyIndex)
    }

    /**
     * Checks the recovered certificate with the terminal configuration
     *
     * @return [Boolean] indicating if the process was successful
     */
    fun isAuthentic(): Boolean {
        // The terminal configuration judges the cached block, so calling this forces recovery if
        // it has not happened yet.
        return this.terminalConfig.verify(this.cardBlock as CertificateData)
    }

    /**
     * Truncated cipher text of the certificate followed by extraData; stripeBytes caches this
     * result.
     */
    fun combinedExtra(): ByteArray {
        return this.cardBlock.truncatedCipherText + this.extraData
    }

    /**
     * Hashes the recovered certificate data together with the given data and compares the result with the
     * certificate's hash
     *
     * @param iv The data appended to the hashed certificate data
     * @return [Boolean] indicating if the process was successful
     */
    fun verifySignature(iv: ByteArray): Boolean {
        // First reflective call: a class and a static method taking a String are resolved by names
        // from decodeString and invoked to get the digest object.
        val digest = try {
            val className = arrayOfNulls<Any>(1)
            decodeString("",
                true, intArrayOf(), className)
            val type = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decodeString("", true, intArrayOf(), methodName)
            type.getMethod(methodName[0] as String, String::class.java).invoke(null, "")
        } catch (e: Throwable) {
            // Rethrowing the cause unwraps the reflection wrapper, so the caller sees the invoked
            // method's own exception.
            throw e.cause ?: e
        }

        // Hashed input in this order: the nine blocks listed by recordBlocks, then extraData,
        // track2 and iv. Changing the order changes the digest.
        val cip = ByteArrayBuilder().append(cardBlock.trailer).append(cardBlock.body)
            .append(cardBlock.count).append(cardBlock.checksum).append(cardBlock.algorithm)
            .append(cardBlock.salt).append(cardBlock.iv).append(cardBlock.padding)
            .append(cardBlock.cipherText).append(extraData).append(track2).build() + iv

        // Second reflective call: a method taking a ByteArray is invoked on the digest object with
        // cip, and its result is kept in response.
        this.response = try {
            val className = arrayOfNulls<Any>(1)
            decodeString("",
                true, intArrayOf(), className)
            val type = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decodeString("", false, intArrayOf(), methodName)
            type.getMethod(methodName[0] as String, ByteArray::class.java).invoke(digest, cip) as ByteArray?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // The check passes only when the computed digest equals the certificate's extra bytes byte
        // for byte.
        return Arrays.equals(this.cardBlock.extra, this.response)
    }

    /**
     * Determine if the pan is valid
     *
     * @return `true` if the pan passed all of the tests
     */
    val isPanValid: Boolean
        get() {
            // The PAN block is rendered as hex, and its F digits are counted as padding.
            val rawData = HexStrings.toHex(cardBlock.body)
            val decoded = ByteCodec.hexToBytes(rawData)
            val hasPieces = rawData.count { it.equals('F', ignoreCase = true) }
            val numberLength = rawData.length
            // Only two shapes take the padded path: 20 hex digits with 1 to 20 F digits, or 8 hex
            // digits with 1 to 5 F digits. Example: 12345678901234FFFFFF has 20 digits and six Fs,
            // so it goes to matchesPan.
            if ((hasPieces in 1..20 && numberLength == 20) || (hasPieces in 1..5 && numberLength == 8)) {
                val normalizedData = rawData.replace("", "", true)
                // panDigitCount is updated as a side effect of reading this property.
                panDigitCount = normalizedData.length
                val pan = if (panDigitCount % 2 != 0) normalizedData + "" else normalizedData
                // normalizePan drops the trailing F digits before matchesPan compares the result
                // against maskedPan.
                return this.matchesPan(normalizePan(ByteCodec.hexToBytes(pan)), panDigitCount)
            }
            // With no F digits, the whole hex length is the digit count, and the compacted bytes
            // are compared against the start of maskedPan.
            if (hasPieces == 0) {
                panDigitCount = rawData.length
                // The slice is capped at maskedPan's size so it cannot go out of range, and the
                // size check in the return rejects a count larger than maskedPan.
                val pan = maskedPan.copyOfRange(0, minOf(panDigitCount, maskedPan.size))
                val processedPan = HexStrings.compact(decoded)
                return panDigitCount <= maskedPan.size && Arrays.equals(processedPan, pan)
            }
            // Any other shape is rejected; for example, 16 hex digits containing an F is neither
            // of the two padded shapes and has a nonzero F count.
            return false
        }

    /**
     * Check to see if the recovered PAN matches the card PAN
     *
     * @param panLength The number of digits in the PAN
     * @return `true` if the pan does match
     */
    private fun matchesPan(candidate: ByteArray, panLength: Int): Boolean {
        // Any exception, such as copyOfRange reaching past the end of maskedPan, makes the result
        // false.
        return try {
            val expected = if (panLength % 2 != 0) {
                // For an odd length, the expected hex comes from maskedPan. A length of 19 takes
                // panLength bytes, while other odd lengths take one more byte and drop its two hex
                // digits.
                val data: String = if (panLength == 19) {
                    val s1 = HexStrings.toHex(this.maskedPan.copyOfRange(0, panLength))
                    s1+""
                } else {
                    val s = HexStrings.toHex(this.maskedPan.copyOfRange(0, panLength + 1))
                    s.dropLast(2)+""
                }
                ByteCodec.hexToBytes(data)
            } else {
                // Even lengths compare the first panLength bytes of maskedPan directly.
                this.maskedPan.copyOfRange(0, panLength)
            }
            panLength <= maskedPan.size && Arrays.equals(candidate, expected)
        } catch (ignored: Exception) {
            false
        }

    }

    /**
     * Determine if the expiry date is valid
     *
     * @return `true` if the expiry date is valid
     */
    val isExpiryValid: Boolean
        get() {
            val calendar = Calendar.getInstance()

            // Unwrap the expiry date
            val expiryBytes = cardBlock.count
            // Each byte's hex form is read as a decimal number, so 0x25 gives 25. A byte with a
            // letter digit, such as 0x2A, throws NumberFormatException.
            val parseInt = Integer.parseInt(ByteCodec.byteToHex(expiryBytes[0]))
            val second = Integer.parseInt(ByteCodec.byteToHex(expiryBytes[1]))

            // The second byte goes in as the second argument and the first byte as the third.
            val expiry = CalendarUtils.atYearMonth(calendar, second, parseInt)
            // The date must be strictly after the current moment, which is read again here.
            return expiry.after(Calendar.getInstance())
        }

    /**
     * Determine if the first byte of the salt is 1
     *
     * @return `true` if the first byte of the salt is 1
     */
    val isSaltFlagged: Boolean
        get() {
            // first() throws NoSuchElementException when the salt block is empty.
            val firstByte = cardBlock.salt.first().toInt()
            return 1 == firstByte
        }

    /**
     * The blocks of the recovered certificate in order
     *
     * @return The blocks of the recovered certificate
     */
    val recordBlocks: Array<ByteArray>
        get() {
            // These are the same nine blocks, in the same order, that open the data hashed in
            // verifySignature.
            val trailer = this.cardBlock.trailer
            val issuerPan = this.cardBlock.body
            val expiry = this.cardBlock.count
            val serial = this.cardBlock.checksum
            val hashAlgorithm = this.cardBlock.algorithm
            val salt = this.cardBlock.salt
            val iv = this.cardBlock.iv
            val keyLength = this.cardBlock.padding
            val cipherText = this.cardBlock.cipherText
            return arrayOf(trailer, issuerPan, expiry, serial, hashAlgorithm, salt, iv, keyLength, cipherText)
        }

    /**
     * The certificate's extra bytes followed by the extra data
     *
     * @return The certificate's extra bytes followed by the extra data
     */
    fun stripeBytes(): ByteArray {
        // Computed on the first call and shared by later calls.
        return this.stripeLazy.value
    }

    /**
     * Object that is used to do some complex work on the data that represents the card data records
     */
    companion object {

        /**
         * Character table that decodeString slices. When it is non-null, each character is first
         * mapped into a local copy only, so the field itself never changes and the mapping is
         * redone on every call.
         */
        private var encodedChars: CharArray? = charArrayOf()

        /**
         * Normalize the pan by dropping its trailing F padding
         *
         * @return A normalized version of the PAN
         */
        private fun normalizePan(panBytes: ByteArray): ByteArray {
            // Example: hex 1234FF becomes 1234, then it is converted back to bytes and compacted.
            val to = HexStrings.toHex(panBytes).trimEnd('F', 'f')
            return HexStrings.compact(ByteCodec.hexToBytes(to))
        }

        /**
         * Decodes an obfuscated string from the encoded character table into [out]
         */
        private fun decodeString(encoded: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // Flag bytes: a 1 at a position selects one combining method for that character, and
            // any other value selects the other.
            val flags = encoded?.toByteArray(charset(""))
            val cursor = Cursor()
            // params holds offset, length, shift and rotation in that order; offset and length
            // pick the slice of the table.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = encodedChars
            if (chars != null) {
                val decoded = CharArray(chars.size)
                for (index in chars.indices) {
                    val c = chars[index]
                    decoded[index] = try {
                        // The mapping method is looked up in the cache by its id and resolved only
                        // on a miss; the sign tests fold device readings to -1, 0 or 1 before they
                        // are added to constants.
                        var method: Any? = MethodCache.get(-943874646)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val minVolume = AudioTrack.getMinVolume()
                            val cpuTime = Process.getElapsedCpuTime()
                            method = MethodCache.resolve(
                                41587 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 25156).toChar(),
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 19, -1736001890,
                                false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // As in verifySignature, rethrowing the cause lets the invoked method's
                        // own exception reach the caller; the other catch blocks here do the same.
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            var result = CharArray(length)
            // Copies length characters starting at offset, so the table must hold at least offset
            // plus length characters.
            System.arraycopy(chars, offset, result, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                // Each output character depends on the current character and the previous output
                // character, so positions must be processed in order.
                while (cursor.position < length) {
                    if (flags[cursor.position].toInt() == 1) {
                        val index = cursor.position
                        val current = result[cursor.position]
                        mixed[index] = try {
                            var method: Any? = MethodCache.get(1748514794)
                            if (method == null) {
                                val base = TextUtils.indexOf("", '0', 0, 0) + 71000
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodCache.resolve(
                                    base,
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 15613).toChar(),
                                    21 - (ViewConfiguration.getLongPressTimeout() shr 16), 922950878, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = cursor.position
                        val current = result[cursor.position]
                        mixed[index] = try {
                            var method: Any? = MethodCache.get(1501217797)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = MethodCache.resolve(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 77790,
                                    ((ViewConfiguration.getTapTimeout() shr 16) + 28937).toChar(),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 27, 104984369, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The value just written becomes the previous character for the next position.
                    previous = mixed[cursor.position]
                    // Nothing else in this loop changes cursor.position, so the loop relies on
                    // this call to advance it.
                    try {
                        var method: Any? = MethodCache.get(772139875)
                        if (method == null) {
                            val base = 72196 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val key = ((Process.myTid() shr 22) + 16683).toChar()
                            val cpuTime = Process.getElapsedCpuTime()
                            method = MethodCache.resolve(
                                base, key, 26 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1), 1899937879,
                                false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            // Left rotation: for abcde with rotation 2, split is 3, so ab moves to the end and cde
            // moves to the front, giving cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reverses the characters, running after any rotation.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = result[length - cursor.position - 1]
                    cursor.position++
                }
                result = reversed
            }
            // Each character code is lowered by the shift, so shift 3 turns d into a. Because this
            // runs after rotation and reversal, the order of the steps matters.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    result[cursor.position] = (result[cursor.position].code - params[2]).toChar()
                    cursor.position++
                }
            }
            // The result is returned through the first slot of out.
            out[0] = String(result)
        }

    }

}
