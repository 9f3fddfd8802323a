package com.zalratec.kernel;

import com.gardatia.tags.AidProfile;
import com.zalratec.ids.MessageId;
import com.zalratec.messages.Message;
import com.zalratec.messages.MessageBuilder;
import com.zalratec.messages.MessageHeader;

/** Builds the kernel's requests to the host once it has an outcome: the outcome itself, or the next request. */
public final class KernelRequestBuilder implements com.s.registry.MessageBuilder {
    public Message buildForOutcome(MessageId destination, AidProfile outcome) {
        return build(destination, "OUTCOME", outcome);
    }

    public Message buildNextRequest(MessageId destination, AidProfile outcome) {
        return build(destination, "NEXT_REQUEST", outcome);
    }

    private static Message build(MessageId destination, String kind, AidProfile data) {
        MessageBuilder builder = new MessageBuilder();
        builder.destination = destination;
        builder.kind = kind;
        builder.header = new MessageHeader();
        builder.payload = data;
        return builder.build();
    }
}
