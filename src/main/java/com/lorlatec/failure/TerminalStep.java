/*
 * Action step that reads the failure from the step's OutcomeData result and then proceeds the
 * session. It also holds a static helper that caches the process start uptime.
 */
package com.lorlatec.failure;

import com.lorlatec.chain.Chain;
import com.lorlatec.outcome.OutcomeData;
import com.s.ee.ActionStep;
import com.s.ee.TransactionSession;

public final class TerminalStep implements ActionStep {

    public static int callCount = 0;
    public static int cachedStartTime = 0;

    // Re-reads the process start uptime only once every 8831483 calls.
    public static int nextStartTime() {
        // callCount starts at 0, so the first call reads the uptime and the following 8831482
        // calls return the cached value.
        int count = callCount % 8831483;
        callCount++;

        if (count != 0) {
            return cachedStartTime;
        } else {
            return cachedStartTime = (int) android.os.Process.getStartUptimeMillis();
        }
    }

    @Override
    public void handle(Chain chain, Object transaction) {
        // Hands the chain and session to the default ActionStep handling.
        ActionStep.DefaultImpls.handle(this, chain, (TransactionSession) transaction);
    }

    @Override
    public void execute(TransactionSession result) {
        Object[] holder = new Object[1];
        Object FAILURE_OR_NULL = ((OutcomeData)result.stepData()).result().failure;
        (holder)[0] = FAILURE_OR_NULL;
        result.proceed();
    }
}
