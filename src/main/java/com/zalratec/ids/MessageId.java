package com.zalratec.ids;

/** The id of a message, a message builder or a destination. */
public final class MessageId extends com.s.ids.Identifier {
    public MessageId(String name) {
        super(MessageId.class, name);
    }

    /** The id of a name in a scope of its own (an id of one transaction). */
    public MessageId(Object scope, String name) {
        super(scope, name);
    }
}
