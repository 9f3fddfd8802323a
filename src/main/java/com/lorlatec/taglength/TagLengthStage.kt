package com.lorlatec.taglength

import com.lorlatec.apdu.Apdu
import com.lorlatec.pipeline.Stage
import com.s.ee.TransactionSession
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag

/**
 * The card's response must hold the data object, with a value length in the range when one is
 * given; otherwise the transaction ends.
 */
class TagLengthStage @JvmOverloads constructor(private val tag: EmvTag, private val range: IntRange? = null) : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        val tlv = (input as Apdu).response()?.tlvs?.firstOrNull { it.tag == tag.tag }
        val valid = tlv?.content != null && (range == null || tlv.length in range)
        if (!valid) session.fail()
        return valid
    }
}
