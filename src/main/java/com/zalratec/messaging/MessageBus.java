package com.zalratec.messaging;

import com.zalratec.messages.Message;
import com.zalratec.session.Session;

import java.util.function.Consumer;

/** Carries the kernel handlers' messages to the host, within a session. */
public final class MessageBus {
    private final Session session;
    private final Consumer<Message> host;

    public MessageBus(Session session, Consumer<Message> host) {
        this.session = session;
        this.host = host;
    }

    public Session getSession() {
        return session;
    }

    public void send(Message message) {
        host.accept(message);
    }
}
