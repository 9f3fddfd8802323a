package com.zaldanix.control;

import com.gardatia.outcome.TransactionController;

/** The data of one entry point run: the session's, the transaction's, and the outcome being built. */
public final class KernelControllers {
    public final TransactionController transactionController = new TransactionController();
    private final com.s.store.TagStore sessionData = new com.s.store.TagStore();
    private final com.s.store.TagStore transactionData = new com.s.store.TagStore();

    public TagStore getSessionData() {
        return sessionData;
    }

    public TagStore getTransactionData() {
        return transactionData;
    }
}
