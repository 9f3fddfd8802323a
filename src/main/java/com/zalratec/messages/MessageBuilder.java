package com.zalratec.messages;

import com.zalratec.ids.MessageId;

/** Collects the parts of a {@link Message}. */
public final class MessageBuilder {
    public MessageId id;
    public MessageId sender;
    public MessageId recipient;
    public MessageId destination;
    public Object kind;
    public MessageHeader header;
    public Object body;
    public Object payload;

    public Message build() {
        return new Message(id, sender, recipient, destination, kind, header, body, payload);
    }
}
