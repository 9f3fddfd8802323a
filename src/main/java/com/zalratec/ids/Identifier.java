package com.zalratec.ids;

import java.util.Objects;

/** A name in a scope: the id of a kernel, under which its process-message builder is registered. */
public final class Identifier {
    public final IdentifierScope scope;
    public final String name;

    public Identifier(IdentifierScope scope, String name) {
        this.scope = scope;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier && ((Identifier) other).scope == scope
                && Objects.equals(((Identifier) other).name, name);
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
