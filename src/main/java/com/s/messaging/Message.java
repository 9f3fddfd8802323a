package com.s.messaging;

import com.s.ids.Identifier;

/** A message between the kernel's state machines: its id, who sends it, who receives it, and its payload. */
public final class Message {
    private final Identifier messageId;
    private final Identifier sender;
    private final Identifier receiver;
    private final Object payload;

    public Message(Identifier messageId, Identifier sender, Identifier receiver, Object payload) {
        this.messageId = messageId;
        this.sender = sender;
        this.receiver = receiver;
        this.payload = payload;
    }

    public Identifier getMessageId() {
        return messageId;
    }

    public Identifier getSender() {
        return sender;
    }

    public Identifier getReceiver() {
        return receiver;
    }

    public Object getPayload() {
        return payload;
    }
}
