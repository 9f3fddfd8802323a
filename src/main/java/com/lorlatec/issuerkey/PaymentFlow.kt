/*
 * Recovers the issuer public key by running the IssuerKeyData from the resolved OdaData through
 * six checks, with an action after the first check and another after the second. On completion it
 * stores the recovered key in OdaData.issuerPublicKey. A failed check marks CDA as failed on the
 * outcome data and reports the step as failed. The second check gets that callback directly, and
 * the others get it through wrapper classes that also receive this step.
 */
package com.lorlatec.issuerkey

import com.lorlatec.chain.ChainBuilder
import com.lorlatec.check.CheckHandler
import com.s.ee.ActionStep
import com.s.ee.TransactionSession
import com.lorlatec.issuer.IssuerKeyData
import com.lorlatec.oda.OdaData

class PaymentFlow : ActionStep {
    override fun execute(session: TransactionSession<*>) {
        val onFailure: (IssuerKeyData) -> Unit = {
            val args = arrayOfNulls<Any>(1)
            session.processingData().outcomeData().setCdaFailed()
            args[0] = session.processingData().outcomeData()
            session.onStepFailed()
        }
        ChainBuilder<IssuerKeyData>()
            .add(CheckHandler(FirstIssuerCheckValue.INSTANCE, FirstIssuerCheckCondition(this), FirstIssuerCheckFailure(this, onFailure)))
            .add(FirstIssuerAction(this))
            .add(CheckHandler(SecondIssuerCheckValue.INSTANCE, SecondIssuerCheckCondition(this), onFailure))
            .add(SecondIssuerAction(this))
            .add(CheckHandler(ThirdIssuerCheckValue(this), ThirdIssuerCheckCondition(this), ThirdIssuerCheckFailure(this, onFailure)))
            .add(CheckHandler(FourthIssuerCheckValue.INSTANCE, FourthIssuerCheckCondition(this), FourthIssuerCheckFailure(this, onFailure)))
            .add(CheckHandler(FifthIssuerCheckValue.INSTANCE, FifthIssuerCheckCondition(this), FifthIssuerCheckFailure(this, onFailure)))
            .add(CheckHandler(SixthIssuerCheckValue.INSTANCE, SixthIssuerCheckCondition(this), SixthIssuerCheckFailure(this, onFailure)))
            .onComplete { data: IssuerKeyData ->
                val args = arrayOfNulls<Any>(1)
                val keyArgs = arrayOfNulls<Any>(1)
                keyArgs[0] = data.certificate().keyModulus
                args[0] = data.recoveredKey()
                (session.resolvedData() as OdaData).issuerPublicKey = data.recoveredKey()
                session.onStepCompleted()
            }
            .build()
            .start((session.resolvedData() as OdaData).issuerKeyData.value as IssuerKeyData)
    }

    companion object {
        /**
         * Call 0 samples free memory and calls 1 to 5408671 reuse it; the Long byte count is
         * truncated to Int, so large values wrap.
         */
        @JvmField var callCount: Int = 0
        @JvmField var cachedValue: Int = 0

        // Re-samples free memory once every 5408672 calls and returns the cached sample otherwise.
        @JvmStatic fun sampleFreeMemory(): Int { val remainder=callCount%5408672;callCount++;return if(remainder!=0)cachedValue else { cachedValue=Runtime.getRuntime().freeMemory().toInt();cachedValue} }
    }
}
