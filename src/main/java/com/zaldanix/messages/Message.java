package com.zaldanix.messages;

/** A message the SDK sends a kernel transaction. */
public final class Message {
    private final Object body;

    public Message(Object body) {
        this.body = body;
    }

    public Object getBody() {
        return body;
    }
}
