package com.s.session;

import com.gardatia.tags.OutcomeParameters2;
import com.gardatia.tags.TreeNode;
import com.s.data.OutcomeTlvBuilder;
import com.s.outcome.ResponseAssembler;

/** The outcome builder as the restriction checks use it: their outcome's data objects. */
public class ResponseBuilder extends ResponseAssembler {
    public OutcomeParameters2 cardIo;

    /** The outcome, with the Outcome Parameter Set in cardIo, and this discretionary data. */
    public OutcomeTlvBuilder build(TreeNode discretionaryData) {
        OutcomeTlvBuilder builder = new OutcomeTlvBuilder();
        builder.outcomeParameters = cardIo;
        return builder.withDiscretionaryData(discretionaryData);
    }
}
