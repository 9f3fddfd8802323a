package com.lorlatec.odastages

import com.lorlatec.cdainput.CdaInput
import com.lorlatec.oda.OdaData
import com.lorlatec.pipeline.Stage
import com.s.ee.TransactionSession
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.security.SoftwareCryptoProvider

/**
 * Verifies the signed dynamic application data with the card's public key: recovered with the
 * card's exponent it must read 6A 05 ... BC, with the SHA-1 hash of its dynamic data and the
 * unpredictable number. A failure is recorded in the TVR.
 */
class OdaVerifyStage : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        val cda = input as CdaInput
        if (cda.processingData.odaState().skipOda) return true
        val oda = session.resolvedData() as OdaData
        val key = oda.iccPublicKey ?: ByteArray(0)
        val sdad = cda.find(EmvTag.SIGNED_DYNAMIC_APPLICATION_DATA.tag)?.content ?: ByteArray(0)
        val crypto = SoftwareCryptoProvider()
        val valid = sdad.size == key.size && key.size > 25 && run {
            val data = crypto.recover(sdad, key, oda.iccExponent.content ?: byteArrayOf(3))
            val hashInput = data.copyOfRange(1, data.size - 21) + cda.processingData.unpredictableNumber()
            data[0] == 0x6A.toByte() && data[1] == 0x05.toByte() && data[data.size - 1] == 0xBC.toByte() &&
                crypto.hash(hashInput).contentEquals(data.copyOfRange(data.size - 21, data.size - 1))
        }
        if (!valid) cda.processingData.outcomeData().setCdaFailed()
        return true
    }
}
