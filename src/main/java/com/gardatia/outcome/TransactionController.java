package com.gardatia.outcome;

import com.gardatia.tags.AidProfile;
import com.gardatia.tags.DiscretionaryData;
import com.gardatia.tags.OutcomeParameters2;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TreeNode;
import com.gardatia.tags.UiRequestData;
import com.s.data.OutcomeTlvBuilder;
import com.s.error.ErrorIndication;
import com.s.message.Message;
import com.s.outcome.L1Error;
import com.s.session.ResponseBuilder;

/**
 * Builds the outcome of a transaction: the Outcome Parameter Set (DF8129), the Error Indication
 * (DF8115, carried in the Discretionary Data FF8106), the User Interface Request Data (DF8116)
 * and the Data Record (FF8105). The steps of the kernel reach the same objects under the names
 * they use (outcome, cardIo and outcomeParameters are the one parameter set; uiRequest and
 * userInterfaceRequest the one UI request; errorIndication and transaction the one error
 * indication; discretionaryData and billingSession the one discretionary data).
 */
public final class TransactionController {
    public final OutcomeParameters2 outcomeParameters = (OutcomeParameters2) TagFactory.create(0xDF8129);
    public final OutcomeParameters2 outcome = outcomeParameters;
    public final OutcomeParameters2 cardIo = outcomeParameters;
    public final UiRequestData uiRequest = (UiRequestData) TagFactory.create(0xDF8116);
    public final UiRequestData userInterfaceRequest = uiRequest;
    public final ErrorIndication errorIndication = (ErrorIndication) TagFactory.create(0xDF8115);
    public final ErrorIndication transaction = errorIndication;
    public final DiscretionaryData discretionaryData = (DiscretionaryData) TagFactory.create(0xFF8106);
    public final DiscretionaryData billingSession = discretionaryData;
    public final TreeNode dataRecord = TagFactory.create(0xFF8105);
    public final OutcomeTlvBuilder outcomeBuilder = new OutcomeTlvBuilder();
    public final ResponseBuilder responseBuilder = new ResponseBuilder();

    public TransactionController() {
        outcomeParameters.attach(errorIndication);
        responseBuilder.outcome = outcomeParameters;
        responseBuilder.cardIo = outcomeParameters;
        complete();
    }

    /** Clears the error indication (the outcome parameters a step set stay). */
    public void reset() {
        errorIndication.reset();
        complete();
    }

    /** Everything back to "no outcome yet". */
    public void prepareOutcome() {
        resetOutcomeParameters();
        resetUiRequest();
        reset();
    }

    public void resetOutcomeParameters() {
        outcomeParameters.reset();
    }

    public void resetUiRequest() {
        uiRequest.reset();
    }

    public void prepareUiRequest() {
        resetUiRequest();
    }

    /** Puts the current error indication into the discretionary data that goes with the outcome. */
    public void complete() {
        discretionaryData.put(errorIndication);
        outcomeParameters.setDiscretionaryDataPresent(true);
    }

    /** The data objects of the outcome as it stands. */
    public AidProfile collectResult() {
        complete();
        outcomeBuilder.outcomeParameters = outcomeParameters;
        return outcomeBuilder.withDiscretionaryData(discretionaryData).withUiRequest(uiRequest)
                .withDataRecord(dataRecord).build();
    }

    /** An L2 error ends the application unless a step chose another status first. */
    private AidProfile endWithL2(byte code) {
        errorIndication.setL2(code);
        if (!outcomeParameters.isStatusSet()) {
            outcomeParameters.setStatus(com.zalratec.outcome.OutcomeStatus.END_APPLICATION);
        }
        return collectResult();
    }

    public AidProfile buildResponse(com.s.model.ErrorCode code) {
        return endWithL2(code.code);
    }

    public AidProfile buildOutcome(com.zaldanix.outcome.KernelError error) {
        return endWithL2(error.code);
    }

    public AidProfile buildOutcome(com.zalratec.outcome.ErrorCode code) {
        return endWithL2(code.code);
    }

    public AidProfile buildErrorOutcome(com.s.outcome.ErrorIndication error) {
        return endWithL2(error.code);
    }

    public AidProfile errorOutcome(com.s.outcome.ErrorIndication error) {
        return endWithL2(error.code);
    }

    /** The card answered with a status word other than 9000. */
    public AidProfile statusOutcome(com.s.outcome.ErrorIndication error, short statusWord) {
        errorIndication.setStatusWord(statusWord);
        return endWithL2(error.code);
    }

    /** A terminal-side (L3) error ends the application. */
    public AidProfile buildTierResponse(com.s.status.Tier tier) {
        errorIndication.setL3(tier.code);
        outcomeParameters.setStatus(com.zalratec.outcome.OutcomeStatus.END_APPLICATION);
        return collectResult();
    }

    /** The card link failed: try again from the start of the kernel (B). */
    public AidProfile linkErrorOutcome(L1Error error) {
        errorIndication.setL1(error.code);
        outcomeParameters.setStatus(com.zalratec.outcome.OutcomeStatus.TRY_AGAIN);
        outcomeParameters.setStart(com.s.outcome.StartPoint.B);
        return collectResult();
    }

    /** The outcome message of a terminal-side (L3) error: the application ends. */
    public Message create(com.s.status.Tier tier) {
        errorIndication.setL3(tier.code);
        outcomeParameters.setStatus(com.zalratec.outcome.OutcomeStatus.END_APPLICATION);
        complete();
        return responseBuilder.with(discretionaryData).build();
    }

    /** The outcome message of an L2 error, with the error indication in the discretionary data. */
    public Message errorResponse(com.s.codes.MessageAlign error) {
        errorIndication.setError(error);
        if (!outcomeParameters.isStatusSet()) {
            outcomeParameters.setStatus(com.zalratec.outcome.OutcomeStatus.END_APPLICATION);
        }
        complete();
        return responseBuilder.with(discretionaryData).build();
    }
}
