package com.s.gi;

import com.s.tokens.InternedKey;

/** The arguments of a crypto operation, which can write themselves to the log. */
public abstract class Printable {
    protected InternedKey logger = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");

    public abstract void log();
}
