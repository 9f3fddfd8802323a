package com.zalratec.ids;

import java.util.Objects;

/** The id of a message, a message builder or a destination. */
public final class MessageId {
    public final String name;

    public MessageId(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageId && Objects.equals(((MessageId) other).name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
