package com.s.responses;

import com.gardatia.tags.AidProfile;
import com.s.message.Message;
import com.s.message.MessageBuilder;

/** Builds the kernel's response after a card response: the data objects it hands on, and whether it succeeded. */
public class KernelResponseFactory implements com.s.registry.MessageBuilder {
    public Message build(Object channel, AidProfile data, boolean success) {
        MessageBuilder builder = new MessageBuilder();
        builder.header = success ? "PROCESS" : "OUT";
        builder.config = channel;
        builder.payload = data;
        return builder.build();
    }
}
