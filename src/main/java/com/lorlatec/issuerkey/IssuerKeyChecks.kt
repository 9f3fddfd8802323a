package com.lorlatec.issuerkey

import com.lorlatec.chain.Chain
import com.lorlatec.chain.ChainHandler
import com.lorlatec.issuer.IssuerKeyData
import com.s.fg.ApplicationExpiryCheck
import com.s.fg.CertificateHeaderCheck
import com.s.fg.CertificateTrailerCheck
import com.s.fg.IssuerCertificateFormatCheck
import com.s.fg.IssuerIdentifierCheck
import com.s.ep.Payload

// The checks and actions of PaymentFlow's chain over the recovered issuer public key certificate,
// in the order the flow runs them: trailer BC, (hash computed), header 6A, (key built), format 02,
// hash, issuer identifier against the PAN, certificate expiry.

/** A failed check of the flow: the flow's failure path runs. */
open class IssuerCheckFailure(private val flow: PaymentFlow, private val onFailure: (IssuerKeyData) -> Unit) :
    (IssuerKeyData) -> Unit {
    override fun invoke(data: IssuerKeyData) = onFailure(data)
}

class FirstIssuerCheckValue : (IssuerKeyData) -> Byte {
    override fun invoke(data: IssuerKeyData): Byte = data.certificate().trailer

    companion object {
        @JvmField
        val INSTANCE = FirstIssuerCheckValue()
    }
}

class FirstIssuerCheckCondition(private val flow: PaymentFlow) : (Byte) -> Boolean {
    override fun invoke(trailer: Byte): Boolean = CertificateTrailerCheck(trailer).performAssessment() == true
}

class FirstIssuerCheckFailure(flow: PaymentFlow, onFailure: (IssuerKeyData) -> Unit) : IssuerCheckFailure(flow, onFailure)

/** Computes the hash of the certificate's data, for the hash check. */
class FirstIssuerAction(private val flow: PaymentFlow) : ChainHandler<IssuerKeyData> {
    override fun run(chain: Chain, input: IssuerKeyData) {
        input.computedHash = input.hash(input.hashInput())
        chain.proceed(input)
    }
}

class SecondIssuerCheckValue : (IssuerKeyData) -> Byte {
    override fun invoke(data: IssuerKeyData): Byte = data.certificate().header

    companion object {
        @JvmField
        val INSTANCE = SecondIssuerCheckValue()
    }
}

class SecondIssuerCheckCondition(private val flow: PaymentFlow) : (Byte) -> Boolean {
    override fun invoke(header: Byte): Boolean = CertificateHeaderCheck(header).performAssessment() == true
}

/** Builds the issuer public key from the certificate and the remainder. */
class SecondIssuerAction(private val flow: PaymentFlow) : ChainHandler<IssuerKeyData> {
    override fun run(chain: Chain, input: IssuerKeyData) {
        input.builtKey = input.recoveredKey()
        chain.proceed(input)
    }
}

class ThirdIssuerCheckValue(private val flow: PaymentFlow) : (IssuerKeyData) -> Byte {
    override fun invoke(data: IssuerKeyData): Byte = data.certificate().format
}

class ThirdIssuerCheckCondition(private val flow: PaymentFlow) : (Byte) -> Boolean {
    override fun invoke(format: Byte): Boolean = IssuerCertificateFormatCheck(format).performAssessment() == true
}

class ThirdIssuerCheckFailure(flow: PaymentFlow, onFailure: (IssuerKeyData) -> Unit) : IssuerCheckFailure(flow, onFailure)

class FourthIssuerCheckValue : (IssuerKeyData) -> Boolean {
    override fun invoke(data: IssuerKeyData): Boolean {
        val computed = data.computedHash
        return computed != null && computed.contentEquals(data.certificate().hash)
    }

    companion object {
        @JvmField
        val INSTANCE = FourthIssuerCheckValue()
    }
}

class FourthIssuerCheckCondition(private val flow: PaymentFlow) : (Boolean) -> Boolean {
    override fun invoke(hashMatches: Boolean): Boolean = hashMatches
}

class FourthIssuerCheckFailure(flow: PaymentFlow, onFailure: (IssuerKeyData) -> Unit) : IssuerCheckFailure(flow, onFailure)

class FifthIssuerCheckValue : (IssuerKeyData) -> Boolean {
    override fun invoke(data: IssuerKeyData): Boolean {
        val pan = data.oda.pan
        return pan.isNotEmpty() &&
            IssuerIdentifierCheck(data.certificate().issuerIdentifier, Payload.parse(pan).bytes()).performAssessment() == true
    }

    companion object {
        @JvmField
        val INSTANCE = FifthIssuerCheckValue()
    }
}

class FifthIssuerCheckCondition(private val flow: PaymentFlow) : (Boolean) -> Boolean {
    override fun invoke(identifierMatches: Boolean): Boolean = identifierMatches
}

class FifthIssuerCheckFailure(flow: PaymentFlow, onFailure: (IssuerKeyData) -> Unit) : IssuerCheckFailure(flow, onFailure)

class SixthIssuerCheckValue : (IssuerKeyData) -> ByteArray {
    override fun invoke(data: IssuerKeyData): ByteArray = data.certificate().expiry

    companion object {
        @JvmField
        val INSTANCE = SixthIssuerCheckValue()
    }
}

class SixthIssuerCheckCondition(private val flow: PaymentFlow) : (ByteArray) -> Boolean {
    override fun invoke(expiry: ByteArray): Boolean = ApplicationExpiryCheck(expiry).performAssessment() == true
}

class SixthIssuerCheckFailure(flow: PaymentFlow, onFailure: (IssuerKeyData) -> Unit) : IssuerCheckFailure(flow, onFailure)
