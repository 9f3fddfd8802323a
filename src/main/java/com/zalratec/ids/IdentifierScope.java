package com.zalratec.ids;

/** The scope of the kernel's identifiers. */
public final class IdentifierScope {
    private static final IdentifierScope DEFAULT = new IdentifierScope();

    private IdentifierScope() {
    }

    public static IdentifierScope getDefault() {
        return DEFAULT;
    }
}
