package com.s.interning;

import com.s.tokens.InternedKey;

/** The log tag of a kernel component, made from its class name. */
public final class Interner {
    private Interner() {
    }

    public static InternedKey keyFor(Object component) {
        return InternedKey.create("ContactlessReaderSdk::core", component.getClass().getSimpleName(), "3.0.6");
    }
}
