package com.s.ids;

/** The namespace of the kernel's identifiers. */
public final class Namespaces {
    private static final Namespaces CURRENT = new Namespaces();

    private Namespaces() {
    }

    public static Namespaces current() {
        return CURRENT;
    }
}
