package com.s.config;

/** A reader configuration: the crypto messages are built by the builder registered for it. */
public final class ReaderConfig {
    private final String name;

    public ReaderConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
