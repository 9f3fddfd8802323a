/*
 * Verifies the ICC public key by running a CardAuthContext, taken from the resolved OdaData,
 * through a chain of six checks, with a pass-through handler between the first and second check,
 * and finishes with IccKeyCompletion. On failure, every check marks CDA as failed on the outcome
 * data and reports the step as failed. Five of the checks wrap that callback in their own failure
 * class, while the second receives it directly. The nested and outer companions keep call counters
 * that resample a clock value only at fixed intervals.
 */
package com.lorlatec.icckey

import android.os.Process
import android.os.SystemClock
import com.lorlatec.chain.Chain
import com.lorlatec.chain.ChainBuilder
import com.lorlatec.chain.ChainHandler
import com.lorlatec.check.CheckHandler
import com.s.ee.ActionStep
import com.s.ee.TransactionSession
import com.lorlatec.oda.OdaData

class IccKeyStep : ActionStep {

    override fun execute(session: TransactionSession<*>) {
        val context = (session.resolvedData() as OdaData).iccKeyContext.value as CardAuthContext
        val onFailure: (CardAuthContext) -> Unit = {
            session.processingData().outcomeData().setCdaFailed()
            session.onStepFailed()
        }
        ChainBuilder<CardAuthContext>()
            .add(CheckHandler(FirstIccCheckValue.INSTANCE, FirstIccCheckCondition.INSTANCE, FirstIccCheckFailure(onFailure)))
            .add(PassThroughHandler())
            .add(CheckHandler(SecondIccCheckValue.INSTANCE, SecondIccCheckCondition.INSTANCE, onFailure))
            .add(CheckHandler(ThirdIccCheckValue.INSTANCE, ThirdIccCheckCondition.INSTANCE, ThirdIccCheckFailure(onFailure)))
            .add(CheckHandler(FourthIccCheckValue.INSTANCE, FourthIccCheckCondition.INSTANCE, FourthIccCheckFailure(onFailure)))
            .add(CheckHandler(FifthIccCheckValue.INSTANCE, FifthIccCheckCondition.INSTANCE, FifthIccCheckFailure(onFailure)))
            .add(CheckHandler(SixthIccCheckValue.INSTANCE, SixthIccCheckCondition.INSTANCE, SixthIccCheckFailure(onFailure)))
            .onComplete(IccKeyCompletion(session))
            .build()
            .start(context)
    }

    class PassThroughHandler internal constructor() : ChainHandler<CardAuthContext> {
        override fun run(chain: Chain, context: CardAuthContext) {
            // Forwards the context unchanged, so the next check sees it.
            chain.proceed(context)
        }

     companion object {
		/**
		 * Shared by every caller: call 0 samples, calls 1 to 5678055 return the cached value, and
		 * call 5678056 samples again; the Long uptime is truncated to Int.
		 */
		@JvmField var callCount: Int = 0
		@JvmField var cachedValue: Int = 0

		// Re-samples the process start uptime once every 5678056 calls and returns the cached sample otherwise.
		@JvmStatic fun sampleStartUptime(): Int { val remainder=callCount%5678056;callCount++;return if(remainder!=0)cachedValue else { cachedValue=Process.getStartUptimeMillis().toInt();cachedValue} }
	}
}
    companion object {
		@JvmField var callCount: Int = 0
		@JvmField var cachedValue: Int = 0

		// Re-samples the uptime once every 5080881 calls and returns the cached sample otherwise.
		@JvmStatic fun sampleUptime(): Int { val remainder=callCount%5080881;callCount++;return if(remainder!=0)cachedValue else { cachedValue=SystemClock.uptimeMillis().toInt();cachedValue} }
	}
}
