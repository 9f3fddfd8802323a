package com.zalratec.commands;

import com.s.registry.MessageBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The data exchange request builders, under the key of the card link they serve. */
public final class CommandRegistry {
    public static final Map<Object, MessageBuilder> builders = new ConcurrentHashMap<>();

    private CommandRegistry() {
    }
}
