package com.lorlatec.oda

import com.lorlatec.config.TerminalConfig
import com.lorlatec.icckey.CardAuthContext
import com.lorlatec.issuer.IssuerKeyData
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.sdk.util.ByteConversions

/**
 * What offline data authentication works on: the card's certificates, exponents and remainder,
 * the CA key index and the RID, the terminal's CA public key, and the keys recovered on the way.
 */
class OdaData(
    val processingData: ProcessingData,
    val issuerCertificate: Tlv,
    val issuerExponent: Tlv,
    val issuerRemainder: Tlv,
    val iccCertificate: Tlv,
    val iccExponent: Tlv,
    val caIndex: Tlv,
    val rid: String,
    val caPublicKey: TerminalCAPublicKey?,
) {
    /** The issuer public key, once recovered. */
    var issuerPublicKey: ByteArray? = null

    /** The card's public key, once recovered. */
    var iccPublicKey: ByteArray? = null

    val issuerKeyData: Lazy<IssuerKeyData> = lazy { IssuerKeyData(this) }

    /** The card key's recovery, with the issuer key and the static data to authenticate. */
    val iccKeyContext: Lazy<CardAuthContext> = lazy {
        CardAuthContext(
            iccCertificate, issuerExponent, Tlv(EmvTag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_CERTIFICATE.tag),
            issuerPublicKey ?: ByteArray(0), iccExponent.content ?: ByteArray(0), TerminalConfig(0x04),
            processingData.findTlv(ICC_REMAINDER)?.content ?: ByteArray(0), processingData.tlvs, true,
        )
    }

    /** The card's PAN (5A) as hex, or "". */
    val pan: String get() = processingData.findTlv(EmvTag.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN.tag)
        ?.content?.let { ByteConversions.toHex(it) } ?: ""

    private companion object {
        /** ICC Public Key Remainder. */
        const val ICC_REMAINDER = "9F48"
    }
}
