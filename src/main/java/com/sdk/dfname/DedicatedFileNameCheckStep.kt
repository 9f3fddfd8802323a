/*
 * Checks that the TLV in the step's select data exists, carries the DF name tag from DataStore and
 * has content. The session fails if any check misses and proceeds only when all three hold.
 */
package com.sdk.dfname

import com.talrolio.mpos.sdk.core.emv.tlv.DataStore
import com.sdk.chain.Chain
import com.sdk.selectdata.SelectData
import com.s.ee.ActionStep
import com.s.ee.TransactionSession
import java.util.Random

internal class DedicatedFileNameCheckStep : ActionStep {

    override fun handle(chain: Chain, session: TransactionSession<*>) {
        super.handle(chain, session)
    }

    override fun execute(session: TransactionSession<*>) {
        val aid = (session.stepData() as SelectData).tlv
        val dfName = DataStore.DEDICATED_FILE_DF_NAME.tag()
        // The null check on aid comes first, so short-circuiting keeps the tag and content reads
        // off a missing TLV.
        if (aid == null || aid.tag != dfName || aid.content == null) {
            session.fail()
        } else {
            session.proceed()
        }
    }

    companion object {
        @JvmField
        var cachedValue: Int = 0

        @JvmField
        var callCount: Int = 0

        // Refreshes the cached value once every 7493408 calls
        @JvmStatic
        fun nextValue(): Int {
            val remainder = callCount % 7493408
            callCount++
            if (remainder != 0) {
                return cachedValue
            }
            // nextInt(1657637728) yields 0 through 1657637727, drawn only when callCount is a
            // multiple of 7493408.
            cachedValue = Random().nextInt(1657637728)
            return cachedValue
        }
    }

}
