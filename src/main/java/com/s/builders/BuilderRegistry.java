package com.s.builders;

import com.s.registry.MessageBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The crypto-request builders, under the reader configuration they serve. */
public final class BuilderRegistry {
    public static final Map<Object, MessageBuilder> builders = new ConcurrentHashMap<>();

    private BuilderRegistry() {
    }
}
