package com.lorlatec.oda

import com.lorlatec.icckey.IccKeyStep
import com.lorlatec.issuerkey.PaymentFlow
import com.s.dx.hexToBytes
import com.s.ee.StepRig
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.interfaces.RSAPrivateCrtKey
import java.security.spec.RSAKeyGenParameterSpec

/**
 * Offline data authentication key recovery: the issuer public key from its certificate (signed
 * with the CA key), then the card's public key from its certificate (signed with the issuer key).
 */
class OdaKeyRecoveryTest {
    private class Key(bits: Int) {
        private val private = KeyPairGenerator.getInstance("RSA")
            .apply { initialize(RSAKeyGenParameterSpec(bits, BigInteger.valueOf(3))) }.generateKeyPair().private as RSAPrivateCrtKey
        val modulus: ByteArray = private.modulus.toByteArray().let { it.copyOfRange(it.size - bits / 8, it.size) }

        fun sign(data: ByteArray): ByteArray =
            BigInteger(1, data).modPow(private.privateExponent, private.modulus).toByteArray()
                .takeLast(modulus.size).toByteArray().let { ByteArray(modulus.size - it.size) + it }
    }

    companion object {
        private val ca = Key(1152)
        private val issuer = Key(1024)
        private val exponent = "03".hexToBytes()
        private val pan = "5413330089010434".hexToBytes()
        private val iccKey = ByteArray(64) { (0x91 + it).toByte() }
    }

    private fun sha1(data: ByteArray) = MessageDigest.getInstance("SHA-1").digest(data)

    /** EMV layout: 6A, format, fields, leftmost key digits padded with BB, SHA-1 hash, BC. */
    private fun certificate(signer: Key, size: Int, fields: String, key: ByteArray, hashTail: ByteArray): Pair<ByteArray, ByteArray> {
        val room = size - 22 - fields.length / 2
        val body = fields.hexToBytes() + key.copyOf(minOf(room, key.size)) + ByteArray(maxOf(0, room - key.size)) { 0xBB.toByte() }
        val remainder = if (key.size > room) key.copyOfRange(room, key.size) else ByteArray(0)
        val plain = "6A".hexToBytes() + body + sha1(body + remainder + hashTail) + "BC".hexToBytes()
        return signer.sign(plain) to remainder
    }

    private val rig = StepRig()

    private fun oda(issuerId: String = "541333FF", expiry: String = "1249", caKey: ByteArray = ca.modulus,
                    remainderOverride: ByteArray? = null): OdaData {
        val (certificate, remainder) = certificate(ca, ca.modulus.size, "02${issuerId}${expiry}0000010101" + "8001",
            issuer.modulus, exponent)
        val (iccCertificate, _) = certificate(issuer, issuer.modulus.size, "04" + "5413330089010434FFFF" + "1249000001" + "01014001",
            iccKey, exponent)
        rig.processingData.tlvs += Tlv("5A", pan)
        return OdaData(
            rig.processingData, Tlv("90", certificate), Tlv("9F32", exponent), Tlv("92", remainderOverride ?: remainder),
            Tlv("9F46", iccCertificate), Tlv("9F47", exponent), Tlv("8F", "05".hexToBytes()), "A000000152",
            TerminalCAPublicKey("A000000152", "05", caKey, exponent),
        )
    }

    /** Runs the steps over the ODA data; true when they marked offline data authentication failed. */
    private fun odaFailed(oda: OdaData, vararg steps: com.s.ee.ActionStep): Boolean {
        rig.processingData.resolvedData = oda
        rig.run(Unit, *steps)
        val failed = rig.processingData.terminalVerificationResults()[0].toInt() and 0x04 != 0
        assertEquals(failed, rig.processingData.odaState().skipOda)
        assertTrue(rig.wentOn)
        return failed
    }

    @Test
    fun issuerAndCardKeysAreRecoveredFromValidCertificates() {
        val oda = oda()
        assertFalse(odaFailed(oda, PaymentFlow(), IccKeyStep()))
        assertArrayEquals(issuer.modulus, oda.issuerPublicKey)
        assertArrayEquals(iccKey, oda.iccPublicKey)
    }

    @Test
    fun issuerCertificateUnderAnotherCaKeyFailsOda() {
        val oda = oda(caKey = Key(1152).modulus)
        assertTrue(odaFailed(oda, PaymentFlow()))
        assertNull(oda.issuerPublicKey)
    }

    @Test
    fun issuerKeyWhoseHashDoesNotMatchFailsOda() {
        assertTrue(odaFailed(oda(remainderOverride = ByteArray(20)), PaymentFlow()))
    }

    @Test
    fun issuerCertificateOfAnotherIssuerFailsOda() {
        assertTrue(odaFailed(oda(issuerId = "541334FF"), PaymentFlow()))
    }

    @Test
    fun issuerCertificatePastItsExpiryFailsOda() {
        assertTrue(odaFailed(oda(expiry = "1224"), PaymentFlow()))
    }

    @Test
    fun cardCertificateForAnotherPanFailsOda() {
        val oda = oda()
        rig.processingData.tlvs += Tlv("5A", "5413330089010442".hexToBytes())
        assertTrue(odaFailed(oda, PaymentFlow(), IccKeyStep()))
        assertArrayEquals(issuer.modulus, oda.issuerPublicKey)
        assertNull(oda.iccPublicKey)
    }
}
