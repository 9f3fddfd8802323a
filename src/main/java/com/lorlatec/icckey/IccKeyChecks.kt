package com.lorlatec.icckey

import com.lorlatec.oda.OdaData
import com.s.ee.TransactionSession
import com.s.ep.Payload
import com.s.fg.ApplicationExpiryCheck
import com.s.fg.CertificateHeaderCheck
import com.s.fg.CertificateTrailerCheck
import com.s.fg.ICCIdentifierCheck
import com.s.fg.IccCertificateFormatCheck
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag

// The checks of IccKeyStep's chain over the recovered card (ICC) public key certificate, in the
// order the step runs them: trailer BC, header 6A, format 04, hash, PAN, expiry.

/** A failed check of the step: the step's failure path runs. */
open class IccCheckFailure(private val onFailure: (CardAuthContext) -> Unit) : (CardAuthContext) -> Unit {
    override fun invoke(context: CardAuthContext) = onFailure(context)
}

class FirstIccCheckValue : (CardAuthContext) -> ByteArray {
    override fun invoke(context: CardAuthContext): ByteArray = context.decryptedData().trailer

    companion object {
        @JvmField
        val INSTANCE = FirstIccCheckValue()
    }
}

class FirstIccCheckCondition : (ByteArray) -> Boolean {
    override fun invoke(trailer: ByteArray): Boolean =
        trailer.size == 1 && CertificateTrailerCheck(trailer[0]).performAssessment() == true

    companion object {
        @JvmField
        val INSTANCE = FirstIccCheckCondition()
    }
}

class FirstIccCheckFailure(onFailure: (CardAuthContext) -> Unit) : IccCheckFailure(onFailure)

class SecondIccCheckValue : (CardAuthContext) -> ByteArray {
    override fun invoke(context: CardAuthContext): ByteArray = context.decryptedData().lead

    companion object {
        @JvmField
        val INSTANCE = SecondIccCheckValue()
    }
}

class SecondIccCheckCondition : (ByteArray) -> Boolean {
    override fun invoke(lead: ByteArray): Boolean = lead.size == 1 && CertificateHeaderCheck(lead[0]).performAssessment() == true

    companion object {
        @JvmField
        val INSTANCE = SecondIccCheckCondition()
    }
}

class ThirdIccCheckValue : (CardAuthContext) -> ByteArray {
    override fun invoke(context: CardAuthContext): ByteArray = context.decryptedData().header

    companion object {
        @JvmField
        val INSTANCE = ThirdIccCheckValue()
    }
}

class ThirdIccCheckCondition : (ByteArray) -> Boolean {
    override fun invoke(header: ByteArray): Boolean =
        header.size == 1 && IccCertificateFormatCheck(header[0]).performAssessment() == true

    companion object {
        @JvmField
        val INSTANCE = ThirdIccCheckCondition()
    }
}

class ThirdIccCheckFailure(onFailure: (CardAuthContext) -> Unit) : IccCheckFailure(onFailure)

class FourthIccCheckValue : (CardAuthContext) -> Boolean {
    override fun invoke(context: CardAuthContext): Boolean =
        context.decryptedData().hash.isNotEmpty() && context.certificateHash.value.contentEquals(context.decryptedData().hash)

    companion object {
        @JvmField
        val INSTANCE = FourthIccCheckValue()
    }
}

class FourthIccCheckCondition : (Boolean) -> Boolean {
    override fun invoke(hashMatches: Boolean): Boolean = hashMatches

    companion object {
        @JvmField
        val INSTANCE = FourthIccCheckCondition()
    }
}

class FourthIccCheckFailure(onFailure: (CardAuthContext) -> Unit) : IccCheckFailure(onFailure)

class FifthIccCheckValue : (CardAuthContext) -> Boolean {
    override fun invoke(context: CardAuthContext): Boolean {
        val pan = context.tlvs.lastOrNull { it.tag == EmvTag.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN.tag }?.content
            ?: return false
        // The certificate holds the PAN padded with F to ten bytes.
        val padded = Payload.parse(Payload.wrap(pan).toHex().padEnd(20, 'F')).bytes()
        return ICCIdentifierCheck(context.decryptedData().identifier, padded).performAssessment() == true
    }

    companion object {
        @JvmField
        val INSTANCE = FifthIccCheckValue()
    }
}

class FifthIccCheckCondition : (Boolean) -> Boolean {
    override fun invoke(panMatches: Boolean): Boolean = panMatches

    companion object {
        @JvmField
        val INSTANCE = FifthIccCheckCondition()
    }
}

class FifthIccCheckFailure(onFailure: (CardAuthContext) -> Unit) : IccCheckFailure(onFailure)

class SixthIccCheckValue : (CardAuthContext) -> ByteArray {
    override fun invoke(context: CardAuthContext): ByteArray = context.decryptedData().expiry.copyOf(2)

    companion object {
        @JvmField
        val INSTANCE = SixthIccCheckValue()
    }
}

class SixthIccCheckCondition : (ByteArray) -> Boolean {
    override fun invoke(expiry: ByteArray): Boolean = ApplicationExpiryCheck(expiry).performAssessment() == true

    companion object {
        @JvmField
        val INSTANCE = SixthIccCheckCondition()
    }
}

class SixthIccCheckFailure(onFailure: (CardAuthContext) -> Unit) : IccCheckFailure(onFailure)

/** Every check passed: the card's public key is kept for the dynamic data checks. */
class IccKeyCompletion(private val session: TransactionSession<*>) : (CardAuthContext) -> Unit {
    override fun invoke(context: CardAuthContext) {
        val keyData = context.decryptedData().keyData + context.bankData
        (session.resolvedData() as OdaData).iccPublicKey = keyData.copyOf(minOf(context.keyInfo().keyLength, keyData.size))
        session.onStepCompleted()
    }
}
