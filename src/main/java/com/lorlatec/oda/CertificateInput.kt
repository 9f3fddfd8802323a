package com.lorlatec.oda

import com.lorlatec.config.TerminalConfig
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * What a certificate check needs: the certificate, the public key exponent and remainder it
 * comes with, the PAN digits it must match, the modulus of the key that signed it, the length of
 * its identifier field (4 for an issuer, 10 for a card), and what the terminal accepts.
 */
class CertificateInput(
    val panTlv: Tlv,
    val panSequenceTlv: Tlv,
    val track2Tlv: Tlv,
    val extraDataTlv: Tlv,
    val maskedPan: ByteArray,
    val issuerKey: ByteArray,
    val keyIndex: Int,
    val terminalConfig: TerminalConfig,
)
