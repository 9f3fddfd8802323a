/*
 * Sets the outcome indicator to the negation of one flag from the session's IndicatorData: the
 * eighth flag when primary is true, otherwise the seventh. It then proceeds. memorySample is an
 * unrelated static cached sampler.
 */
package com.lorlatec.indicator;

import com.lorlatec.chain.Chain;
import com.s.ee.ActionStep;
import com.s.ee.TransactionSession;
import com.lorlatec.output.OutcomeData;

public final class IndicatorStep implements ActionStep {
    public static int counter;
    public static int cachedValue;

    @Override
    public final void execute(Chain chain, Object session) {
        ActionStep.DefaultImpls.execute(this, chain, (TransactionSession) session);
    }

    @Override
    public final void handle(TransactionSession session) {
        IndicatorData data = (IndicatorData) session.getData();
        OutcomeData outcome = session.getProcessingData().outcomeData();
        boolean flag = data.primary ?
            data.flags.eighthFlag : data.flags.seventhFlag;
        // The indicator is the flag's negation, e.g. primary true with eighthFlag true sets the
        // indicator to false.
        outcome.setIndicator(!flag);
        session.proceed();
    }

    // Returns a cached memory reading that is refreshed once every 7800231 calls.
    public static int memorySample() {
        // The cadence matches the other samplers: counter 0 refreshes, and then 7800230 calls
        // return the cache.
        int remainder = counter % 7800231;
        counter++;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = (int) Runtime.getRuntime().totalMemory();
    }
}
