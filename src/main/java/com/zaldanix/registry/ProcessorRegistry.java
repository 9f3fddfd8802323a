package com.zaldanix.registry;

import com.s.registry.MessageBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The message builders of the kernel transactions, under their processor key. */
public final class ProcessorRegistry {
    public static final Map<Object, MessageBuilder> processors = new ConcurrentHashMap<>();

    private ProcessorRegistry() {
    }
}
