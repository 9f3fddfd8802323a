package com.zaldanix.routing;

import java.util.Objects;

/** The key of a message builder or a handler. */
public final class MessageKey {
    public final String name;

    public MessageKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageKey && Objects.equals(((MessageKey) other).name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
