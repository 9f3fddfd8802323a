package com.zaldanix.message;

/** Collects the parts of a {@link Message}. */
public final class MessageAssembler {
    public Object destination;
    public Object source;
    public Object replyTo;
    public Object payload;

    public Message assemble() {
        return new Message(destination, source, replyTo, payload);
    }
}
