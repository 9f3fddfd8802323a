package com.zalratec.kernel;

import com.s.store.TagStore;
import com.zalratec.events.EventSource;
import com.zalratec.messages.KernelMessage;

import java.util.function.Consumer;

/**
 * A kernel session with the card: the kernel's own data objects, its configuration, the card's
 * data, the reader the commands go through, and the host its messages go to.
 */
public class KernelSession implements EventSource {
    private final TagStore tagStore = new TagStore();
    private final TagStore configuration = new TagStore();
    private final TagStore cardData = new TagStore();
    private final Object reader;
    private final Consumer<KernelMessage> host;

    public KernelSession(Object reader, Consumer<KernelMessage> host) {
        this.reader = reader;
        this.host = host;
    }

    public TagStore getTagStore() {
        return tagStore;
    }

    public TagStore getConfiguration() {
        return configuration;
    }

    public TagStore getCardData() {
        return cardData;
    }

    public Object getReader() {
        return reader;
    }

    public void send(KernelMessage message) {
        host.accept(message);
    }

    @Override
    public KernelSession myKernelManager() {
        return this;
    }
}
