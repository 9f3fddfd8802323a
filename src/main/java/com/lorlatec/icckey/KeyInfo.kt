package com.lorlatec.icckey

/**
 * The key information of a certificate: hash algorithm, key algorithm, key length, exponent length.
 */
class KeyInfo(val encoded: ByteArray) {
    val keyLength: Int get() = encoded.getOrElse(2) { 0 }.toInt() and 0xFF
}
