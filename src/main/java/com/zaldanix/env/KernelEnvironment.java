package com.zaldanix.env;

import com.zaldanix.control.KernelControllers;
import com.zaldanix.message.Message;

import java.util.function.Consumer;

/** What the entry point runs in: its data, and the host its messages go to. */
public final class KernelEnvironment {
    private final KernelControllers controllers = new KernelControllers();
    private final Consumer<Message> host;

    public KernelEnvironment(Consumer<Message> host) {
        this.host = host;
    }

    public KernelControllers getControllers() {
        return controllers;
    }

    public void send(Message message) {
        host.accept(message);
    }
}
