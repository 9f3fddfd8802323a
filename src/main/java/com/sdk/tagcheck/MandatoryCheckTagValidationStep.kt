/*
 * Supplies one DataStore tag's TLV from the step data's TLV list, or a new empty TLV with that tag
 * when the list has none. process proceeds with the session and finish rejects it.
 */
package com.sdk.tagcheck

import com.talrolio.mpos.sdk.core.emv.tlv.DataStore
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.result.CardReaderResult
import com.s.ee.TransactionSession
import com.lorlatec.tlvsource.TlvRangeSource
import kotlin.ranges.IntRange

internal class MandatoryCheckTagValidationStep(private val dataStore: DataStore, range: IntRange) : TlvRangeSource<CardReaderResult>(range, null, 2) {

    override fun provide(session: TransactionSession<CardReaderResult>): Tlv {
        return session.stepData().tlvData.tlvList.firstOrNull {
            it.tag == dataStore.tag()
        } ?: Tlv(dataStore.tag())
    }

    override fun process(tlv: Tlv, session: TransactionSession<CardReaderResult>) {
        session.proceed()
    }

    override fun finish(tlv: Tlv, session: TransactionSession<CardReaderResult>) {
        session.reject()
    }

    /**
     * The check name includes the tag, so checks built for different tags can be told apart.
     */
    override fun getCheckName() = "MandatoryCheckTagValidationStep[${dataStore.tag()}]"

}
