package com.lorlatec.flow;

/**
 * Completion of a kernel step: the flow goes on (proceed) or the transaction ends with the given
 * reason; result is kept as the step's result.
 */
public interface StepCompletion {
    void complete(int status, Object result, boolean proceed);

    /** The defaults of complete's arguments, by mask bit: 1 status (failure), 2 result, 4 proceed. */
    final class Defaults {
        private Defaults() {
        }

        public static void complete(StepCompletion completion, int status, Object result, boolean proceed, int mask) {
            completion.complete((mask & 1) != 0 ? com.s.ee.EndReason.FAILURE : status,
                    (mask & 2) != 0 ? null : result, (mask & 4) != 0 || proceed);
        }
    }
}
