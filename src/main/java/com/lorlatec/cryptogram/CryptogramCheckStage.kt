package com.lorlatec.cryptogram

import com.lorlatec.cdainput.CdaInput
import com.lorlatec.pipeline.Stage
import com.s.ee.TransactionSession
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag

/**
 * The card's response must hold the cryptogram with a length in the range; otherwise the
 * transaction ends.
 */
class CryptogramCheckStage(private val tag: EmvTag, private val range: IntRange) : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        val tlv = (input as CdaInput).find(tag.tag)
        val valid = tlv?.content != null && tlv.length in range
        if (!valid) session.fail()
        return valid
    }
}
