/*
 * Holds the inputs for checking a card's public-key certificate and derives from them, on first
 * use and cached through memoize, the recovered certificate and the hashes built on it. The key
 * and certificate Tlvs are reduced to their content bytes at construction. recover() raises the
 * cardAuthKey bytes to the issuerAuthKey bytes modulo modulus, and certificateHash and keyInfo
 * both read that recovered result. staticDataHash does not depend on recovery and hashes bankData
 * followed by the filtered static Tlvs.
 */
package com.lorlatec.icckey

import com.talrolio.mpos.sdk.core.emv.tlv.StepTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.lorlatec.bits.BitReader
import com.s.bytes.ByteBuilder as ByteArrayBuilder
import com.lorlatec.config.TerminalConfig
import com.lorlatec.util.memoize
import java.math.BigInteger

class CardAuthContext private constructor(
    cardAuthKey: Tlv,
    issuerAuthKey: Tlv,
    cardAuthCert: Tlv,
    internal val modulus: ByteArray,
    internal val exponent: ByteArray,
    internal val configuration: TerminalConfig,
    internal val bankData: ByteArray,
    internal val tlvs: List<Tlv>,
    private val strictMode: Boolean,
    internal val cryptoProvider: com.talrolio.mpos.sdk.security.CryptoProvider) {

    /**
     * Uses a SoftwareCryptoProvider when no provider is given.
     */
    constructor(cardAuthKey: Tlv, issuerAuthKey: Tlv, cardAuthCert: Tlv, modulus: ByteArray, exponent: ByteArray, configuration: TerminalConfig, bankData: ByteArray, tlvs: List<Tlv>, strictMode: Boolean) : this(cardAuthKey, issuerAuthKey, cardAuthCert, modulus, exponent, configuration, bankData, tlvs, strictMode, com.talrolio.mpos.sdk.security.SoftwareCryptoProvider())

    /**
     * A missing content becomes an empty array; an empty encryptedData recovers to zero, whose
     * single zero byte is then stripped, giving an empty certificate.
     */
    internal val encryptedData: ByteArray = cardAuthKey.content ?: ByteArray(0)
    internal val cardData: ByteArray = cardAuthCert.content ?: ByteArray(0)
    private val proof: ByteArray = issuerAuthKey.content ?: ByteArray(0)

    private val plainData: Lazy<RecoveredCertificate> = memoize { recover() }

    internal val certificateHash: Lazy<ByteArray> = memoize {
        // The field order is fixed: header, identifier, expiry, encoded key info, key data, then
        // the exponent; any other order gives a different hash.
        cryptoProvider.hash(ByteArrayBuilder().append(decryptedData().header).append(decryptedData().identifier)
            .append(decryptedData().expiry).append(decryptedData().keyInfo.encoded).append(decryptedData().keyData)
            .append(exponent).build())
    }

    internal val staticData: Lazy<ByteArray> = memoize {
        val builder = ByteArrayBuilder()
        builder.appendAll(tlvs.filter {
            it.tag != StepTag.SIGNED_DYNAMIC_APPLICATION_DATA.tag() && it.content != null
        }).build()
    }

    internal val staticDataHash: Lazy<ByteArray> = memoize { cryptoProvider.hash(bankData + staticData.value) }

    private val keyInfoData: Lazy<KeyInfo> = memoize { decryptedData().keyInfo }

    // RSA recovery: certificate ^ exponent mod modulus, without a leading zero sign byte; empty on failure
    internal fun recover(): RecoveredCertificate {
        val recovered = runCatching {
            val modulusValue = BigInteger(1, modulus)
            val exponentValue = BigInteger(1, proof)
            val bytes = BigInteger(1, encryptedData).modPow(exponentValue, modulusValue).toByteArray()
            // BigInteger.toByteArray adds a zero sign byte when the top bit is set, so 0x80 comes
            // back as 00 80 and is cut to 80.
            if (bytes[0] == 0.toByte()) bytes.copyOfRange(1, bytes.size) else bytes
        }.getOrDefault(ByteArray(0))
        return RecoveredCertificate(recovered, BitReader(), strictMode)
    }

    fun decryptedData(): RecoveredCertificate = plainData.value

    fun keyInfo(): KeyInfo = keyInfoData.value
}
