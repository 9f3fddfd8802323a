package com.zalratec.kernel;

import com.gardatia.outcome.TransactionController;
import com.s.outcome.StartPoint;
import com.zalratec.errors.ErrorCategory;
import com.zalratec.errors.KernelStatus;
import com.zalratec.outcome.OutcomeStatus;
import com.zalratec.tags.TlvList;

/** The outcomes the record reading ends with, as data objects. */
public final class OutcomeBuilder {
    private final TransactionController controller;

    public OutcomeBuilder(TransactionController controller) {
        this.controller = controller;
    }

    /** Back to "no outcome yet". */
    public void reset() {
        controller.prepareOutcome();
    }

    /** The card answered with a status word other than 9000. */
    public TlvList startWithBillingAndCode(ErrorCategory error, short statusWord) {
        controller.errorIndication.setStatusWord(statusWord);
        return forError(error);
    }

    /** An L2 error ends the application. */
    public TlvList forError(ErrorCategory error) {
        controller.errorIndication.setL2(error.code);
        controller.outcomeParameters.setStatus(OutcomeStatus.END_APPLICATION);
        return TlvList.of(controller.collectResult());
    }

    /** The card link failed: try again from the start of the kernel (B). */
    public TlvList startWithSetup(KernelStatus status) {
        controller.errorIndication.setL1(status.code);
        controller.outcomeParameters.setStatus(OutcomeStatus.TRY_AGAIN);
        controller.outcomeParameters.setStart(StartPoint.B);
        return TlvList.of(controller.collectResult());
    }
}
