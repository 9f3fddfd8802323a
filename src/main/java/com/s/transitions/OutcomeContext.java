package com.s.transitions;

import com.s.context.ProcessingContext;
import com.s.reporting.OutcomeReporter;

/** The context of the outcome state: who the outcome is reported to. */
public final class OutcomeContext implements ProcessingContext {
    public final OutcomeReporter reporter;

    public OutcomeContext(OutcomeReporter reporter) {
        this.reporter = reporter;
    }
}
