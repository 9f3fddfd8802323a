package com.s.kernel;

import com.gardatia.outcome.TransactionController;
import com.s.builders.MessageBuilders;
import com.s.data.KernelDataStores;
import com.s.messages.KernelMessage;
import com.s.outcomemessages.OutcomeMessageBuilder;
import com.s.repository.TagRepository;
import com.s.routing.MessageType;
import com.s.session.Session;
import com.s.store.TagStore;
import com.s.uirequests.UiRequestMessageBuilder;

import java.util.function.Consumer;

/**
 * The kernel of one transaction: its database of data objects, the outcome it builds, and the
 * host it sends its messages to. Making it registers the builders of its outcome and UI request
 * messages.
 */
public class ProcessorKernel implements Session {
    private final TagStore database = new TagStore();
    private final KernelDataStores dataStores = new KernelDataStores(database, new TransactionController());
    private final TagRepository tagRepository = new TagRepository(database, database);
    private final Consumer<KernelMessage> host;

    public ProcessorKernel(Consumer<KernelMessage> host) {
        this.host = host;
        MessageBuilders.registry.putIfAbsent(MessageType.OUTCOME, new OutcomeMessageBuilder());
        MessageBuilders.registry.putIfAbsent(MessageType.UI_REQUEST, new UiRequestMessageBuilder());
    }

    public KernelDataStores getDataStores() {
        return dataStores;
    }

    @Override
    public TagRepository getTagRepository() {
        return tagRepository;
    }

    public TagStore getDatabase() {
        return database;
    }

    /** Sends a message to the host. */
    public void dispatch(KernelMessage message) {
        host.accept(message);
    }
}
