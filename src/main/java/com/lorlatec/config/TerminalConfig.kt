package com.lorlatec.config

import com.s.fg.CertificateHeaderCheck
import com.s.fg.CertificateTrailerCheck
import com.s.record.RecordLayout

/**
 * What the terminal accepts of a recovered public key certificate: header 6A, the certificate
 * format it expects (02 for an issuer key, 04 for a card key) and trailer BC.
 */
class TerminalConfig(private val certificateFormat: Byte) {
    fun verify(certificate: RecordLayout): Boolean =
        CertificateHeaderCheck(certificate.leadByte.first()).performAssessment() == true &&
            certificate.secondByte.first() == certificateFormat &&
            CertificateTrailerCheck(certificate.lastByte.first()).performAssessment() == true
}
