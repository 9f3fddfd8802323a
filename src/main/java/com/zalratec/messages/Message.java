package com.zalratec.messages;

import com.zalratec.ids.MessageId;

/** A message between the kernel's handlers and its host. */
public class Message {
    private final MessageId id;
    private final MessageId sender;
    private final MessageId recipient;
    private final MessageId destination;
    private final Object kind;
    private final MessageHeader header;
    private final Object body;
    private final Object payload;

    public Message(MessageId id, MessageId sender, MessageId recipient, MessageId destination, Object kind,
                   MessageHeader header, Object body, Object payload) {
        this.id = id;
        this.sender = sender;
        this.recipient = recipient;
        this.destination = destination;
        this.kind = kind;
        this.header = header;
        this.body = body;
        this.payload = payload;
    }

    public MessageId getId() { return id; }

    public MessageId getSender() { return sender; }

    public MessageId getRecipient() { return recipient; }

    public MessageId getDestination() { return destination; }

    public Object getKind() { return kind; }

    public MessageHeader getHeader() { return header; }

    public Object getBody() { return body; }

    public Object getPayload() { return payload; }
}
