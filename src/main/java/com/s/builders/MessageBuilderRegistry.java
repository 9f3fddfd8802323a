package com.s.builders;

import com.s.registry.MessageBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The kernel's process-message builders, under the kernel key of the kernel they serve. */
public final class MessageBuilderRegistry {
    public static final Map<Object, MessageBuilder> BUILDERS = new ConcurrentHashMap<>();

    private MessageBuilderRegistry() {
    }
}
