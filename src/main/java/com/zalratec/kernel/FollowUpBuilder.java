package com.zalratec.kernel;

import com.zalratec.ids.MessageId;
import com.zalratec.messages.Message;
import com.zalratec.messages.MessageBuilder;
import com.zalratec.messages.MessageHeader;

/** Builds the message that follows an outcome: the host may go on with the next transaction step. */
public final class FollowUpBuilder implements com.s.registry.MessageBuilder {
    public Message build(MessageId destination) {
        MessageBuilder builder = new MessageBuilder();
        builder.destination = destination;
        builder.kind = "FOLLOW_UP";
        builder.header = new MessageHeader();
        return builder.build();
    }
}
