package com.s.session;

import com.gardatia.outcome.TransactionController;
import com.s.store.TagStores;

/**
 * One kernel session with the card: its data stores, the outcome being built, the queue of
 * messages to the host and the stopwatch that times the card's answers.
 */
public class KernelSession implements com.s.outcome.RecordSource {
    private final TagStores tagStores = new TagStores();
    public final TransactionController controller = new TransactionController();
    public final MessageQueue messageQueue = new MessageQueue();
    public final Stopwatch stopwatch = new Stopwatch();

    public TagStores getTagStores() {
        return tagStores;
    }

    /** The error outcomes of the session. */
    public final TransactionController errors = controller;

    /** The data the session works out (PDOL related data ...). */
    public com.s.store.TagStore getData() {
        return tagStores.transactionData();
    }

    @Override
    public com.s.store.TagStore getStore() {
        return tagStores.transactionData();
    }
}
