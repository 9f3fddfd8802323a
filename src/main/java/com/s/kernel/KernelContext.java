package com.s.kernel;

import com.s.callback.StepCallback;
import com.s.flow.TransactionState;
import com.s.messages.Message;
import com.s.store.SessionContext;
import com.s.store.TagStore;

/**
 * What a kernel step runs with: the card session (its data and the data to send), the
 * transaction's state, the host the messages go to, and the callback to the next step.
 */
public final class KernelContext {
    /** The data of the card session. */
    public static final class Session {
        public final SessionContext context = new SessionContext();
        private final TagStore outgoing = new TagStore();
        private final TagStore terminal = new TagStore();
        private final TagStore card = new TagStore();

        /** The data objects to send with the next message. */
        public TagStore outgoingData() {
            return outgoing;
        }

        public TagStore terminalData() {
            return terminal;
        }

        public TagStore cardData() {
            return card;
        }
    }

    /** Where the step's messages go. */
    @FunctionalInterface
    public interface Dispatcher {
        void submit(Message message);
    }

    public final Session session;
    public final TransactionState transaction;
    public final Dispatcher dispatcher;
    public final StepCallback callback;

    public KernelContext(Session session, TransactionState transaction, Dispatcher dispatcher, StepCallback callback) {
        this.session = session;
        this.transaction = transaction;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }
}
