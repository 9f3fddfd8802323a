package com.s.builders;

import com.s.registry.MessageBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The builders of the kernel's outcome and UI request messages, under their message type. */
public final class MessageBuilders {
    public static final Map<Object, MessageBuilder> registry = new ConcurrentHashMap<>();

    private MessageBuilders() {
    }
}
