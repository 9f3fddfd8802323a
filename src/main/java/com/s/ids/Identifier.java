package com.s.ids;

import java.util.Objects;

/** A name in a namespace: the id of a state, a message or a builder. Equal names are equal ids. */
public class Identifier {
    public final Object scope;
    public final String name;

    public Identifier(Namespaces scope, String name) {
        this((Object) scope, name);
    }

    protected Identifier(Object scope, String name) {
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
