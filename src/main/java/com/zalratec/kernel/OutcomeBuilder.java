package com.zalratec.kernel;

import com.gardatia.outcome.TransactionController;
import com.s.outcome.StartPoint;
import com.zalratec.errors.ErrorCategory;
import com.zalratec.errors.KernelStatus;
import com.zalratec.outcome.OutcomeStatus;
import com.zalratec.tags.TlvList;

/**
 * The kernel's outcomes: those the record reading ends with, as data objects, and the outcome
 * message to the host with a snapshot of the transaction data.
 */
public final class OutcomeBuilder implements com.s.registry.MessageBuilder {
    private final TransactionController controller;

    public OutcomeBuilder(TransactionController controller) {
        this.controller = controller;
    }

    /** The outcome message with the transaction data as they are. */
    public com.zalratec.messages.Message build(com.zalratec.ids.MessageId destination, Object transactionData) {
        com.zalratec.messages.MessageBuilder builder = new com.zalratec.messages.MessageBuilder();
        builder.destination = destination;
        builder.kind = "OUTCOME";
        builder.header = new com.zalratec.messages.MessageHeader();
        builder.body = transactionData;
        builder.payload = controller.collectResult();
        return builder.build();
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
