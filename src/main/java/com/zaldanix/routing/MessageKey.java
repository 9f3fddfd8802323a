package com.zaldanix.routing;

/** The key of a message builder or a handler. */
public final class MessageKey extends com.s.ids.Identifier {
    public MessageKey(String name) {
        super(MessageKey.class, name);
    }
}
