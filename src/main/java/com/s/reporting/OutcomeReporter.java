package com.s.reporting;

import com.s.results.ErrorCode;

/** Where the kernel's outcomes go: the SDK that hosts the kernel hands it in with the outcome context. */
public interface OutcomeReporter {
    void report(OutcomeDetails outcome);

    void reportError(ErrorCode error, TagProvider tags);

    void reportStop();
}
