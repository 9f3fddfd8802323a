package com.s.reporting;

import com.s.results.CvmResult;
import com.s.results.TransactionResult;

/** A completed transaction's outcome: its result, the CVM to perform, and where the reader goes next. */
public interface OutcomeDetails {
    Transition nextTransition();

    TransactionResult getResult();

    CvmResult getCvm();
}
