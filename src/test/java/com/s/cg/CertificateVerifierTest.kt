package com.s.cg

import com.lorlatec.config.TerminalConfig
import com.lorlatec.oda.CertificateInput
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertFalse
import org.junit.Test

class CertificateVerifierTest {
    @Test
    fun aRecoveredPanLongerThanTheCardsIsRefused() {
        // With exponent 1 the certificate is recovered as it is: its 10-byte PAN field has 20 digits, no F.
        val certificate = byteArrayOf(0x6A, 0x02) + ByteArray(10) { 0x12 } + ByteArray(30) { 0x33 }
        val input = CertificateInput(Tlv("90", certificate), Tlv("9F32", byteArrayOf(1)), Tlv("57"), Tlv("9F4A"),
            ByteArray(8) { 0x12 }, ByteArray(64) { -1 }, 10, TerminalConfig(2))
        assertFalse(CertificateVerifier(input).isPanValid)
    }
}
