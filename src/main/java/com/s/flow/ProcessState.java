package com.s.flow;

import com.gardatia.tags.AidProfile;
import com.s.session.StepContext;

import java.util.List;
import java.util.function.Supplier;

/**
 * The state of the kernel process: the parameters of the application being processed, the
 * parameters of all the applications configured, and the step that finalizes the parameters.
 */
public final class ProcessState implements StepContext {
    /** Gives the next step. */
    public static final class NextStep {
        private final Supplier<Object> next;

        public NextStep(Supplier<Object> next) {
            this.next = next;
        }

        public Object next() {
            return next.get();
        }
    }

    public AidProfile aidProfile;
    public List<AidProfile> aidProfiles;
    public final NextStep finalizeParametersValues;

    public ProcessState(List<AidProfile> aidProfiles, NextStep finalizeParametersValues) {
        this.aidProfiles = aidProfiles;
        this.finalizeParametersValues = finalizeParametersValues;
    }
}
