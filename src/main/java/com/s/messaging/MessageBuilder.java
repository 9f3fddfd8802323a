package com.s.messaging;

import com.s.ids.Identifier;

/** Collects the parts of a {@link Message}. */
public final class MessageBuilder {
    public Identifier messageId;
    public Identifier sender;
    public Identifier receiver;
    public Object payload;

    public Message build() {
        return new Message(messageId, sender, receiver, payload);
    }
}
