package com.s.config;

/**
 * A reader configuration. The crypto requests of a configuration are built by the builder
 * registered for it; making the configuration registers the kernel's builder.
 */
public final class ReaderConfig {
    private final String name;

    public ReaderConfig(String name) {
        this.name = name;
        com.s.builders.BuilderRegistry.builders.put(this, new com.s.process.ProcessMessageBuilder());
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
