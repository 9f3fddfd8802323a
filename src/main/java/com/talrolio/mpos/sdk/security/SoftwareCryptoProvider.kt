package com.talrolio.mpos.sdk.security

import java.math.BigInteger
import java.security.MessageDigest

/**
 * The cryptographic operations done in software (java.math and the platform's SHA-1).
 */
class SoftwareCryptoProvider : CryptoProvider {
    override fun recover(data: ByteArray, modulus: ByteArray, exponent: ByteArray): ByteArray {
        val result = BigInteger(1, data).modPow(BigInteger(1, exponent), BigInteger(1, modulus)).toByteArray()
        // BigInteger adds a sign byte or drops leading zeros; the result has the modulus' length.
        return ByteArray(modulus.size).also {
            val length = minOf(result.size, modulus.size)
            System.arraycopy(result, result.size - length, it, modulus.size - length, length)
        }
    }

    override fun hash(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-1").digest(data)
}
