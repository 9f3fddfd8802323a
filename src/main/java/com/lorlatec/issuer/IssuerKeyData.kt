package com.lorlatec.issuer

import com.lorlatec.oda.OdaData
import com.talrolio.mpos.sdk.security.CryptoProvider
import com.talrolio.mpos.sdk.security.SoftwareCryptoProvider

/**
 * The issuer public key certificate recovered with the terminal's CA public key (EMV layout:
 * header 6A, format 02, issuer identifier, expiry MMYY, serial, hash and key algorithms, key and
 * exponent lengths, leftmost key digits, SHA-1 hash, trailer BC), and the key it gives.
 */
class IssuerKeyData(val oda: OdaData, private val crypto: CryptoProvider = SoftwareCryptoProvider()) {
    private val recovered: ByteArray by lazy {
        val key = oda.caPublicKey
        val certificate = oda.issuerCertificate.content
        if (key == null || certificate == null || certificate.size != key.modulus.size) ByteArray(0)
        else crypto.recover(certificate, key.modulus, key.exponent)
    }

    private val certificate: Certificate by lazy { Certificate(recovered) }

    /** The hash computed over the certificate's data (set by the flow). */
    var computedHash: ByteArray? = null

    /** The issuer public key built from the certificate (set by the flow). */
    var builtKey: ByteArray? = null

    fun certificate(): Certificate = certificate

    /** What the hash covers: format to leftmost key digits, then the remainder and the exponent. */
    fun hashInput(): ByteArray =
        recovered.copyOfRange(minOf(1, recovered.size), maxOf(minOf(1, recovered.size), recovered.size - 21)) +
            (oda.issuerRemainder.content ?: ByteArray(0)) + (oda.issuerExponent.content ?: ByteArray(0))

    fun hash(data: ByteArray): ByteArray = crypto.hash(data)

    /** The issuer public key: the leftmost digits (and the remainder) up to the key's length. */
    fun recoveredKey(): ByteArray {
        val digits = certificate.keyModulus + (oda.issuerRemainder.content ?: ByteArray(0))
        return digits.copyOf(minOf(certificate.keyLength, digits.size))
    }

    class Certificate(private val data: ByteArray) {
        private fun field(from: Int, to: Int): ByteArray =
            if (data.size >= 36 && to <= data.size) data.copyOfRange(from, to) else ByteArray(0)

        val header: Byte get() = field(0, 1).firstOrNull() ?: 0
        val format: Byte get() = field(1, 2).firstOrNull() ?: 0
        val issuerIdentifier: ByteArray get() = field(2, 6)
        val expiry: ByteArray get() = field(6, 8)
        val keyLength: Int get() = (field(13, 14).firstOrNull()?.toInt() ?: 0) and 0xFF
        val keyModulus: ByteArray get() = field(15, data.size - 21)
        val hash: ByteArray get() = field(data.size - 21, data.size - 1)
        val trailer: Byte get() = field(data.size - 1, data.size).firstOrNull() ?: 0
    }
}
