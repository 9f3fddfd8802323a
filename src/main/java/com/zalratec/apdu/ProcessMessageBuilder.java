package com.zalratec.apdu;

import com.s.ep.Payload;
import com.zalratec.messages.Message;
import com.zalratec.messages.MessageBuilder;
import com.zalratec.messages.MessageHeader;

/** Builds the data exchange request: the host is asked, on the channel, for the value of a tag. */
public final class ProcessMessageBuilder implements com.s.registry.MessageBuilder {
    public Message build(Object channel, Payload tag) {
        MessageBuilder builder = new MessageBuilder();
        builder.kind = "DATA_REQUEST";
        builder.header = new MessageHeader();
        builder.body = channel;
        builder.payload = tag;
        return builder.build();
    }
}
