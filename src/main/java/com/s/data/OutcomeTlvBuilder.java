package com.s.data;

import com.gardatia.tags.AidProfile;
import com.gardatia.tags.OutcomeParameters2;
import com.gardatia.tags.TreeNode;
import com.gardatia.tags.UiRequestData;

/**
 * Gathers the data objects of an outcome: the Outcome Parameter Set, then the discretionary
 * data, the UI request (only when the parameters say one goes with the outcome or the restart)
 * and the data record, each when given.
 */
public final class OutcomeTlvBuilder {
    public OutcomeParameters2 outcomeParameters;
    private TreeNode discretionaryData;
    private UiRequestData uiRequest;
    private TreeNode dataRecord;

    public OutcomeTlvBuilder withDiscretionaryData(TreeNode discretionaryData) {
        this.discretionaryData = discretionaryData;
        return this;
    }

    public OutcomeTlvBuilder withUiRequest(UiRequestData uiRequest) {
        this.uiRequest = uiRequest;
        return this;
    }

    public OutcomeTlvBuilder withDataRecord(TreeNode dataRecord) {
        this.dataRecord = dataRecord;
        return this;
    }

    public AidProfile build() {
        AidProfile outcome = new AidProfile();
        outcome.add(outcomeParameters.copy());
        if (discretionaryData != null && !discretionaryData.getPayload().isEmpty()) {
            outcome.add(discretionaryData.copy());
        }
        if (uiRequest != null && (outcomeParameters.getPayload().isBitSet(4, 8)
                || outcomeParameters.getPayload().isBitSet(4, 7))) {
            outcome.add(uiRequest.copy());
        }
        if (dataRecord != null && !dataRecord.getPayload().isEmpty()) {
            outcome.add(dataRecord.copy());
        }
        discretionaryData = null;
        uiRequest = null;
        dataRecord = null;
        return outcome;
    }
}
