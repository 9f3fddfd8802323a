package com.s.log;

import com.s.tokens.InternedKey;

/** The log tag of a kernel step. */
public final class id {
    public final InternedKey key;

    public id(Object component) {
        this.key = InternedKey.create("ContactlessReaderSdk::core", component.getClass().getSimpleName(), "3.0.6");
    }
}
