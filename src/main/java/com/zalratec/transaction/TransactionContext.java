package com.zalratec.transaction;

import com.gardatia.outcome.TransactionController;
import com.gardatia.response.ApduResponse2;
import com.zalratec.flow.DisplayRequestBuilder;
import com.zalratec.ids.MessageId;
import com.zalratec.kernel.FollowUpBuilder;
import com.zalratec.kernel.KernelRequestBuilder;
import com.zalratec.kernel.OutcomeBuilder;
import com.zalratec.messaging.HandlerContext;
import com.zalratec.process.ProcessMessageBuilder;
import com.zalratec.state.StateMachine;

/**
 * The transaction the kernel outcome handler works on: the ids of its message builders and of the
 * destination, its data, and the states it moves through.
 */
public class TransactionContext implements HandlerContext {
    /**
     * The ids of the transaction's message builders and of its destination. Making them
     * registers the kernel's builders under them.
     */
    public static final class MessageIds {
        private final MessageId request = new MessageId("REQUEST_BUILDER");
        private final MessageId followUp = new MessageId("FOLLOW_UP_BUILDER");
        private final MessageId outcome = new MessageId(this, "OUTCOME_BUILDER");
        private final MessageId display = new MessageId(this, "DISPLAY_BUILDER");
        private final MessageId process = new MessageId("PROCESS_BUILDER");
        private final MessageId destination;

        public MessageIds(MessageId destination, TransactionController controller,
                          DisplayRequestBuilder displayRequest) {
            this.destination = destination;
            ApduResponse2.builders.put(request, new KernelRequestBuilder());
            ApduResponse2.builders.put(followUp, new FollowUpBuilder());
            ApduResponse2.builders.put(outcome, new OutcomeBuilder(controller));
            ApduResponse2.builders.put(display, displayRequest);
            ApduResponse2.builders.put(process, new ProcessMessageBuilder());
        }

        public MessageId requestBuilderId() { return request; }

        public MessageId followUpBuilderId() { return followUp; }

        public MessageId outcomeBuilderId() { return outcome; }

        public MessageId displayBuilderId() { return display; }

        public MessageId processBuilderId() { return process; }

        public MessageId destinationId() { return destination; }
    }

    /** The states the outcome handling moves to. */
    public static final class States {
        private final StateMachine.Descriptor outcomeSent = new StateMachine.Descriptor("OUTCOME_SENT");
        private final StateMachine.Descriptor displayShown = new StateMachine.Descriptor("DISPLAY_SHOWN");
        private final StateMachine.Descriptor requestSent = new StateMachine.Descriptor("REQUEST_SENT");

        public StateMachine.Descriptor outcomeSent() { return outcomeSent; }

        public StateMachine.Descriptor displayShown() { return displayShown; }

        public StateMachine.Descriptor requestSent() { return requestSent; }
    }

    public final MessageIds messageIds;
    public final com.s.store.TagStore transactionData = new com.s.store.TagStore();
    public final States states = new States();

    public TransactionContext(MessageIds messageIds) {
        this.messageIds = messageIds;
    }
}
