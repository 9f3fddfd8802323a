/*
 * Interface for action steps that can stop a transaction. DefaultImpls.stop clears the session's
 * shouldContinue flag and then finishes the session. run casts its argument and forwards to
 * ActionStep's default run. cpuTime keeps a CPU-time reading in static fields.
 */
package com.s.steps;

import com.s.chain.Callback;
import com.s.ee.ActionStep;
import com.s.ee.TransactionSession;

public interface StoppableStep<Data> extends ActionStep {
    final class DefaultImpls {
        public static int cachedCpuTime;
        public static int callCount;

        public static <Data> void stop(TransactionSession<Data> session) {
            // The flag is cleared before finish, so any later check of shouldContinue, such as the
            // one in TerminalStep.execute, sees false.
            session.state().shouldContinue = false;
            (new Object[1])[0] = session.state().shouldContinue;
            session.finish();
        }

        public static <Data> void run(StoppableStep<Data> build, Callback<? super TransactionSession<Data>> callback, TransactionSession<Data> ks) {
            TransactionSession<Data> t = (TransactionSession<Data>) ks;
            ActionStep.DefaultImpls.run((ActionStep) build, callback, t);
        }

        // Re-reads the CPU time only once every 5839842 calls
        public static int cpuTime() {
            // callCount starts at 0, so the first call always reads the elapsed CPU time and casts
            // it to int.
            int i = callCount % 5839842;
            callCount++;
            if (i != 0) {
                return cachedCpuTime;
            }
            return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        }
    }
}
