package com.s.session;

import com.s.message.KernelMessage;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The messages a kernel session sends to its host (commands for the card, process messages), in order. */
public final class MessageQueue extends ConcurrentLinkedQueue<KernelMessage> {
    public void post(KernelMessage message) {
        add(message);
    }
}
