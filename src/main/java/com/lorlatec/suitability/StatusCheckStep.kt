/*
 * Sets the contactless flag on indicator pairs whose first element supports status check, but only
 * when the authorized amount passes the minimum as judged by isAtLeast. Afterwards the session
 * proceeds whether or not any pair was flagged.
 */
package com.lorlatec.suitability

import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData
import com.sdk.chain.Chain
import com.s.ee.ActionStep
import com.s.ee.TransactionSession

internal class StatusCheckStep : ActionStep {
    private val minAmountForStatusCheck = 1.0

    override fun handle(chain: Chain, session: TransactionSession<*>) {
        super.handle(chain, session)
    }

    override fun execute(session: TransactionSession<*>) {
        val data = session.stepData() as PreProcessingData
        data.preProcessingIndicators.forEach {
            // The == true comparison makes a null support flag count as unsupported.
            if (it.first.statusCheckSupported == true
                    && data.transactionData.amountAuthorized.isAtLeast(minAmountForStatusCheck)) {
                it.second.isContactless = true
            }
        }
        session.proceed()
    }

}
