// STAND-IN for the reader's secure crypto processor, which the kernel reaches by messages
// (MessageProcessor) and which holds the certification authority keys and the revocation list:
// here it does the work in this process, with SHA-1 and RSA on BigInteger, over the keys and
// revoked certificates it is given.
package com.s.transport

import com.s.ep.Payload
import com.s.gi.CaKeyIndexPayload
import com.s.gi.DecryptPayload
import com.s.gi.InputRangePayload
import com.s.gi.IntegerPayload
import com.s.gi.IssuerCertificatePayload
import com.s.gw.ExceptionHolder
import com.s.keys.CaPublicKey
import com.s.message.Message
import com.s.message.MessageBuilder
import com.s.process.ProcessMessageBuilder
import com.s.result.CaPublicKeyResult
import com.s.result.DataResult
import com.s.result.FlagResult
import com.s.values.BooleanValue
import java.math.BigInteger
import java.security.MessageDigest

class SimulatedCryptoProcessor(
    /** The CA keys by the RID (5 bytes, hex) they belong to. */
    private val caKeys: Map<String, List<CaPublicKey>>,
    /** Revoked issuer certificates as RID + CA key index + serial number, hex. */
    private val revoked: Set<String> = emptySet(),
    private val readerCertificate: ByteArray = ByteArray(0),
) : MessageProcessor {
    override fun process(request: Message): Message = MessageBuilder().apply {
        header = request.header
        config = request.config
        payload = request.payload
        result = try {
            answer(request)
        } catch (e: Exception) {
            ExceptionHolder(e)
        }
    }.build()

    private fun answer(request: Message): Any = when (val p = request.payload) {
        is InputRangePayload -> DataResult(
            Payload.wrap(MessageDigest.getInstance("SHA-1").digest(p.data.copyOfRange(p.offset, p.offset + p.length)))
        )
        is DecryptPayload -> DataResult(Payload.wrap(recover(p.data, p.modulus, p.exponent)))
        is CaKeyIndexPayload -> find(p.applicationId, p.keyIndex).let {
            if (request.header == ProcessMessageBuilder.FIND_CA_KEY) CaPublicKeyResult(it) else FlagResult(BooleanValue(it != null))
        }
        is IssuerCertificatePayload ->
            FlagResult(BooleanValue(hex(rid(p.applicationId)) + hex(p.keyIndex) + hex(p.serialNumber) in revoked))
        is IntegerPayload -> DataResult(Payload.wrap(readerCertificate))
        else -> throw IllegalArgumentException("Unknown request ${request.header}")
    }

    private fun rid(aid: ByteArray) = aid.copyOf(minOf(5, aid.size))

    private fun hex(bytes: ByteArray) = Payload.wrap(bytes).toHex()

    private fun find(aid: ByteArray, index: ByteArray): CaPublicKey? =
        caKeys[hex(rid(aid))]?.firstOrNull { it.index.contentEquals(index) }

    /** data ^ exponent mod modulus, as many bytes as the modulus. */
    private fun recover(data: ByteArray, modulus: ByteArray, exponent: ByteArray): ByteArray {
        val n = BigInteger(1, modulus)
        val value = BigInteger(1, data)
        require(value < n) { "Data is not below the modulus" }
        val result = value.modPow(BigInteger(1, exponent), n).toByteArray()
        val out = ByteArray(modulus.size)
        val length = minOf(result.size, out.size)
        System.arraycopy(result, result.size - length, out, out.size - length, length)
        return out
    }
}
