package com.s.keys;

import java.util.Objects;

/**
 * A key made of a scope and a name; equal scopes and names make equal keys.
 */
public final class NamedKey {
    private final KeyScope scope;
    private final String name;

    public NamedKey(KeyScope scope, String name) {
        this.scope = scope;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamedKey && ((NamedKey) other).scope == scope
                && Objects.equals(((NamedKey) other).name, name);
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
