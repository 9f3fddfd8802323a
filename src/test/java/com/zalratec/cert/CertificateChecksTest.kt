package com.zalratec.cert

import com.s.ep.Payload
import com.s.fg.IssuerIdentifierCheck
import com.s.fg.SDADataFormatCheck
import com.s.ft.Encryptor
import com.zalratec.errors.ReaderException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

/** The format checks of a recovered ICC public key certificate (issuer modulus of 64 bytes here). */
@RunWith(RobolectricTestRunner::class)
class CertificateChecksTest {
    private val sha1 = Encryptor { data, length -> MessageDigest.getInstance("SHA-1").digest(data.copyOf(length)) }
    private fun hex(text: String) = Payload.parse(text).toByteArray()

    private val pan = hex("5413330089010434FFFF")
    private val modulus = ByteArray(20) { (it + 1).toByte() }
    private val staticData = hex("9F070200FF")

    /** A recovered certificate: header, format, PAN, expiry, serial, algorithms, key, hash, trailer. */
    private fun certificate(header: String = "6A", format: String = "04", certPan: ByteArray = pan,
                            expiry: String = "1249", hashAlgorithm: String = "01", trailer: String = "BC",
                            hashed: ByteArray = staticData): ByteArray {
        val body = hex(format) + certPan + hex(expiry + "000123" + hashAlgorithm + "01") +
            byteArrayOf(modulus.size.toByte(), 1) + modulus + ByteArray(64 - 42 - modulus.size) { 0xBB.toByte() }
        val digest = MessageDigest.getInstance("SHA-1").digest(body + hex("03") + hashed)
        return hex(header) + body + digest + hex(trailer)
    }

    private fun parse(recovered: ByteArray) =
        IccModulusCertificate(recovered, hex("03"), ByteArray(0), pan, 64, staticData, sha1)

    private fun rejected(recovered: ByteArray, why: String) {
        try {
            parse(recovered)
            fail(why)
        } catch (expected: ReaderException) {
        }
    }

    @Test
    fun wellFormedCertificateGivesTheCardKey() {
        val key = parse(certificate())
        assertArrayEquals(modulus, key.modulus)
        assertArrayEquals(hex("03"), key.exponent)
        assertArrayEquals(hex("000123"), key.sequence)
        assertEquals(20, key.modulusLength)
    }

    @Test
    fun certificateFieldsOutOfFormatAreRejected() {
        rejected(certificate(header = "6B"), "header must be 6A")
        rejected(certificate(format = "02"), "an ICC certificate has format 04")
        rejected(certificate(trailer = "BD"), "trailer must be BC")
        rejected(certificate(hashAlgorithm = "02"), "hash algorithm must be SHA-1 (01)")
        rejected(certificate(expiry = "1320"), "month 13 is no date")
        rejected(certificate(expiry = "1220"), "expired in December 2020")
        rejected(certificate(certPan = hex("5413330089010435FFFF")), "the PAN must be the card's")
        rejected(certificate(hashed = hex("9F070200FE")), "the hash covers the static data")
    }

    @Test
    fun issuerIdentifierMatchesTheLeadingPanDigits() {
        assertTrue(IssuerIdentifierCheck(hex("541333FF"), pan).performAssessment() as Boolean)
        assertFalse(IssuerIdentifierCheck(hex("541334FF"), pan).performAssessment() as Boolean)
        assertTrue(SDADataFormatCheck(5).performAssessment() as Boolean)
        assertFalse(SDADataFormatCheck(4).performAssessment() as Boolean)
    }
}
