package com.s.steps

import com.gardatia.tags.OutcomeParameters2
import com.gardatia.tags.TagFactory
import com.s.callbacks.StepCallback
import com.s.config.ReaderConfig
import com.s.ep.Payload
import com.s.fc.ReaderContext
import com.s.kernel.ProcessorKernel
import com.s.keys.CaPublicKey
import com.s.messages.KernelMessage
import com.s.security.CertificateValidatorImpl
import com.s.security.EncryptorImpl
import com.s.transport.SimulatedCryptoProcessor
import com.zalratec.outcome.OutcomeStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAKeyGenParameterSpec

/**
 * Combined data authentication of a GENERATE AC answer: a CA key, an issuer key and a card key
 * made here, the certificates and the signed dynamic data signed with them.
 */
@RunWith(RobolectricTestRunner::class)
class CdaVerificationTest {
    private class Key(bits: Int) {
        val pair = KeyPairGenerator.getInstance("RSA")
            .apply { initialize(RSAKeyGenParameterSpec(bits, BigInteger.valueOf(3))) }.generateKeyPair()
        val size = bits / 8
        val modulus: ByteArray = unsigned((pair.public as RSAPublicKey).modulus, size)

        /** What the card holds: data ^ d mod n, for the terminal to recover with the public key. */
        fun sign(data: ByteArray): ByteArray {
            require(data.size == size)
            val private = pair.private as RSAPrivateKey
            return unsigned(BigInteger(1, data).modPow(private.privateExponent, private.modulus), size)
        }
    }

    companion object {
        private val ca = Key(1152)
        private val issuer = Key(1024)
        private val icc = Key(768)

        fun unsigned(value: BigInteger, size: Int): ByteArray =
            value.toByteArray().takeLast(size).toByteArray().let { ByteArray(size - it.size) + it }
    }

    private fun hex(text: String) = Payload.parse(text).toByteArray()
    private fun sha1(vararg parts: ByteArray) = MessageDigest.getInstance("SHA-1").digest(parts.reduce(ByteArray::plus))
    private fun filler(count: Int) = ByteArray(count) { 0xBB.toByte() }

    private val pan = hex("5413330089010434")
    private val staticData = hex("5A0854133300890104345F24032512319F0702FF00")
    private val exponent = hex("03")
    private val unpredictableNumber = hex("1A2B3C4D")
    private val pdolData = hex("0000000010000978")
    private val cdolData = hex("000000001000000000000000097800000000000978250101001A2B3C4D")
    private val atc = hex("0017")
    private val issuerData = hex("0110A00003220000000000000000000000FF")
    private val iccDynamicNumber = hex("1122334455667788")
    private val cryptogram = hex("A1B2C3D4E5F60718")

    private val sent = mutableListOf<KernelMessage>()
    private val kernel = ProcessorKernel { sent += it }
    private val database = kernel.database
    private val readerContext = ReaderContext(
        ReaderContext.MessageConfig(7), ReaderContext.Channel("nfc", "display"), ReaderContext.ExpectedResponse(3),
    )
    private val completed = mutableListOf<String>()
    private val callback = object : StepCallback {
        override fun complete() { completed += "complete" }
        override fun awaitResponse(responseId: Int) { completed += "await $responseId" }
    }

    private fun set(tag: Int, value: ByteArray) = database.put(TagFactory.create(tag, Payload.wrap(value)))

    private fun issuerCertificate(): ByteArray {
        val inCertificate = ca.size - 36
        val body = hex("02541333FF1249000001010180") + exponent.size.toByte()
        val signed = body + issuer.modulus.copyOf(inCertificate)
        val remainder = issuer.modulus.copyOfRange(inCertificate, issuer.size)
        return ca.sign(hex("6A") + signed + sha1(signed, remainder, exponent) + hex("BC"))
    }

    private fun iccCertificate(): ByteArray {
        val inCertificate = issuer.size - 42
        val body = hex("04") + pan + hex("FFFF1249000002010160") + exponent.size.toByte()
        val signed = body + icc.modulus.copyOf(inCertificate)
        val remainder = icc.modulus.copyOfRange(inCertificate, icc.size)
        return issuer.sign(hex("6A") + signed + sha1(signed, remainder, exponent, staticData) + hex("BC"))
    }

    /** The card's GENERATE AC answer with CDA: the data objects in the clear, then the signed dynamic data. */
    private fun answer(cid: String, signedCid: String = cid, signedNumber: ByteArray = unpredictableNumber) {
        val responseTags = listOf(
            TagFactory.create(0x9F27, hex(cid)), TagFactory.create(0x9F36, atc), TagFactory.create(0x9F10, issuerData),
        )
        val hashed = responseTags.map { Payload.ofInt(it.tag).append(byteArrayOf(it.payload.length().toByte())).append(it.payload).toByteArray() }
        val transactionHash = sha1(pdolData, cdolData, *hashed.toTypedArray())
        val dynamicData = byteArrayOf(8) + iccDynamicNumber + hex(signedCid) + cryptogram + transactionHash
        val signed = byteArrayOf(0x05, 0x01, dynamicData.size.toByte()) + dynamicData +
            filler(icc.size - 25 - dynamicData.size)
        val sdad = icc.sign(hex("6A") + signed + sha1(signed, signedNumber) + hex("BC"))
        val sdadNode = TagFactory.create(0x9F4B, sdad)
        readerContext.receivedTags += responseTags + sdadNode
        responseTags.forEach { database.put(it) }
        database.put(sdadNode)
    }

    private fun run(change: () -> Unit = {}) {
        val config = ReaderConfig("contactless")
        val context = com.s.context.ReaderContext { config }
        val caKey = CaPublicKey(hex("F1"), hex("01"), hex("01"), ca.modulus, exponent, ByteArray(20))
        val processor = SimulatedCryptoProcessor(mapOf("A000000004" to listOf(caKey)))
        set(0x84, hex("A0000000041010"))
        set(0x8F, hex("F1"))
        set(0x90, issuerCertificate())
        set(0x9F32, exponent)
        set(0x92, issuer.modulus.copyOfRange(ca.size - 36, issuer.size))
        set(0x5A, pan)
        set(0x9F46, iccCertificate())
        set(0x9F47, exponent)
        set(0x9F48, icc.modulus.copyOfRange(issuer.size - 42, icc.size))
        set(0xFF000015.toInt(), staticData)
        set(0xDF8111, pdolData)
        set(0xDF8107, cdolData)
        set(0x9F37, unpredictableNumber)
        set(0x95, hex("0000000000"))
        set(0xDF812D, hex("000013"))
        change()
        CdaVerificationStep(kernel, readerContext, CertificateValidatorImpl(context, config, processor),
            EncryptorImpl(context, config, processor), OutcomeStep(kernel)).process(null, readerContext, callback)
    }

    private fun outcome(): OutcomeParameters2 = sent.single { it.kind == "OUT" }.tags.getTag(0xDF8129) as OutcomeParameters2

    private fun tvr() = database.get(0x95).payload.toHex()

    @Test
    fun signedDynamicDataOfTheCardApprovesTheTransaction() {
        answer(cid = "40")
        run()
        assertEquals(OutcomeStatus.APPROVED, outcome().status)
        assertEquals("TVR: CDA did not fail", "0000000000", tvr())
        assertEquals(Payload.wrap(cryptogram), database.get(0x9F26).payload)
        assertEquals(Payload.wrap(iccDynamicNumber), database.get(0x9F4C).payload)
        assertEquals(listOf("complete"), completed)
        assertNull("keys are dropped once the outcome is sent", readerContext.iccPublicKey)
    }

    private fun assertCamFailed() {
        val out = sent.single { it.kind == "OUT" }
        assertEquals(OutcomeStatus.END_APPLICATION, (out.tags.getTag(0xDF8129) as OutcomeParameters2).status)
        val errorIndication = out.tags.getTag(0xFF8106).payload.toHex()
        assertTrue(errorIndication, errorIndication.startsWith("DF8115060002"))
        assertEquals("TVR: CDA failed", "0400000000", tvr())
    }

    @Test
    fun dataSignedForAnotherUnpredictableNumberFailsCardAuthentication() {
        answer(cid = "40", signedNumber = hex("00000000"))
        run()
        assertCamFailed()
    }

    @Test
    fun cryptogramTypeThatDiffersFromTheSignedOneFailsCardAuthentication() {
        answer(cid = "80", signedCid = "40")
        run()
        assertCamFailed()
    }

    @Test
    fun unknownCaKeyFailsCardAuthentication() {
        answer(cid = "40")
        run { set(0x8F, hex("F2")) }
        assertCamFailed()
        assertFalse(database.hasTag(0x9F26))
    }
}
