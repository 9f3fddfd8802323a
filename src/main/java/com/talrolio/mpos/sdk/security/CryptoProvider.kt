package com.talrolio.mpos.sdk.security

/**
 * The cryptographic operations of offline data authentication.
 */
interface CryptoProvider {
    /** RSA public-key operation: data^exponent mod modulus, as many bytes as the modulus. */
    fun recover(data: ByteArray, modulus: ByteArray, exponent: ByteArray): ByteArray

    /** SHA-1 digest. */
    fun hash(data: ByteArray): ByteArray
}
