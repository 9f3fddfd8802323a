package com.s.validation;

import com.zaldanix.assessment.Assessment;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects Boolean checks and judges them together: every check runs, and the result is true
 * only when each one answered true.
 */
public final class CheckAccumulator {
    private final List<Assessment> checks = new ArrayList<>();

    public void add(Assessment check) {
        checks.add(check);
    }

    public boolean evaluate() {
        boolean passed = true;
        for (Assessment check : checks) {
            passed &= Boolean.TRUE.equals(check.performAssessment());
        }
        return passed;
    }
}
