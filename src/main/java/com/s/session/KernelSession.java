package com.s.session;

import com.gardatia.outcome.TransactionController;
import com.s.store.TagStores;

/**
 * One kernel session with the card: its data stores, the outcome being built, the queue of
 * messages to the host and the stopwatch that times the card's answers.
 */
public class KernelSession {
    private final TagStores tagStores = new TagStores();
    public final TransactionController controller = new TransactionController();
    public final MessageQueue messageQueue = new MessageQueue();
    public final Stopwatch stopwatch = new Stopwatch();

    public TagStores getTagStores() {
        return tagStores;
    }
}
