package com.lorlatec.icckey

/**
 * The key information of a certificate: hash algorithm, key algorithm, key length, exponent length.
 */
class KeyInfo(val encoded: ByteArray) {
    val hashAlgorithm: Byte get() = encoded.getOrElse(0) { 0 }
    val keyAlgorithm: Byte get() = encoded.getOrElse(1) { 0 }
    val keyLength: Int get() = encoded.getOrElse(2) { 0 }.toInt() and 0xFF
}
