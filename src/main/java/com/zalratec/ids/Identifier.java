package com.zalratec.ids;

/** A name in a scope: the id of a kernel, under which its process-message builder is registered. */
public final class Identifier extends com.s.ids.Identifier {
    public Identifier(IdentifierScope scope, String name) {
        super(scope, name);
    }
}
