package com.s.outcome;

import com.gardatia.tags.OutcomeParameters2;
import com.gardatia.tags.TreeNode;
import com.s.data.OutcomeTlvBuilder;
import com.s.message.Message;
import com.s.message.MessageBuilder;

/** Makes the outcome message of a step: the outcome's data objects as the payload of an "OUT" message. */
public class ResponseAssembler {
    public OutcomeParameters2 outcome;
    private final OutcomeTlvBuilder tlvBuilder = new OutcomeTlvBuilder();

    /** The outcome with this discretionary data. */
    public final MessageBuilder with(TreeNode discretionaryData) {
        tlvBuilder.outcomeParameters = outcome;
        MessageBuilder message = new MessageBuilder();
        message.header = "OUT";
        message.payload = tlvBuilder.withDiscretionaryData(discretionaryData).build();
        return message;
    }
}
