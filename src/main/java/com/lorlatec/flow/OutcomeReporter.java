package com.lorlatec.flow;

import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;

/**
 * Reports the kernel's outcome: the given type, or (without one) the outcome the kernel's data
 * decides.
 */
public interface OutcomeReporter {
    void report(int reason, OutcomeType type, boolean externalCard);

    /** The defaults of report's arguments, by mask bit: 1 reason (failure), 2 type (none), 4 externalCard (no). */
    final class Defaults {
        private Defaults() {
        }

        public static void report(OutcomeReporter reporter, int reason, OutcomeType type, boolean externalCard, int mask) {
            reporter.report((mask & 1) != 0 ? com.s.ee.EndReason.FAILURE : reason,
                    (mask & 2) != 0 ? null : type, (mask & 4) == 0 && externalCard);
        }
    }
}
