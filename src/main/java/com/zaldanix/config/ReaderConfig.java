package com.zaldanix.config;

/** The configuration of the reader a kernel transaction runs on. */
public final class ReaderConfig {
    public final String name;

    public ReaderConfig(String name) {
        this.name = name;
    }
}
