package com.zalratec.process;

import com.zalratec.ids.MessageId;
import com.zalratec.messages.KernelMessage;
import com.zalratec.messages.Message;
import com.zalratec.messages.MessageBuilder;
import com.zalratec.messages.MessageHeader;
import com.zalratec.tags.TlvList;

/** Builds the kernel's process messages: after a step, with its data objects, and the request to process. */
public class ProcessMessageBuilder implements com.s.registry.MessageBuilder {
    public KernelMessage build(Object parameters, TlvList data, boolean success) {
        return new KernelMessage("PROCESS", parameters, null, data, success);
    }

    /** The process message for the destination. */
    public Message build(MessageId destination) {
        MessageBuilder builder = new MessageBuilder();
        builder.destination = destination;
        builder.kind = "PROCESS";
        builder.header = new MessageHeader();
        return builder.build();
    }
}
