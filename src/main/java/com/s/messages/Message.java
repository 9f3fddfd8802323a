package com.s.messages;

/** A message a kernel step sends to the host: its kind and the data it carries. */
public class Message {
    private final String kind;
    private final Object data;

    public Message(String kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    public String getKind() {
        return kind;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return kind + ": " + data;
    }
}
