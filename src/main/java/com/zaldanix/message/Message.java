package com.zaldanix.message;

/** A message of the entry point: where it goes, who sent it, where to reply, and its data. */
public final class Message {
    private final Object destination;
    private final Object source;
    private final Object replyTo;
    private final Object data;

    public Message(Object destination, Object source, Object replyTo, Object data) {
        this.destination = destination;
        this.source = source;
        this.replyTo = replyTo;
        this.data = data;
    }

    public Object getDestination() { return destination; }

    public Object getSource() { return source; }

    public Object getReplyTo() { return replyTo; }

    public Object getData() { return data; }
}
