package com.zalratec.data;

import com.gardatia.outcome.TransactionController;
import com.zalratec.sdk.ReaderSdk;

/**
 * The kernel's data for one transaction: what the card sent, the terminal's transaction data
 * (amounts, type, currency), the kernel's own data (terminal configuration, TVR, CVM results,
 * limits) and the outcome being built. It is also the reader view the checks are made with.
 */
public class TagDatabase implements ReaderSdk {
    public final TransactionController transactionController;
    private final com.s.store.TagStore cardTags;
    private final com.s.store.TagStore terminalTags;
    private final com.s.store.TagStore kernelTags;

    public TagDatabase() {
        this(new TransactionController(), new com.s.store.TagStore(), new com.s.store.TagStore(),
                new com.s.store.TagStore());
    }

    public TagDatabase(TransactionController transactionController, com.s.store.TagStore cardTags,
                       com.s.store.TagStore terminalTags, com.s.store.TagStore kernelTags) {
        this.transactionController = transactionController;
        this.cardTags = cardTags;
        this.terminalTags = terminalTags;
        this.kernelTags = kernelTags;
    }

    public com.s.store.TagStore cardTags() {
        return cardTags;
    }

    public com.s.store.TagStore terminalTags() {
        return terminalTags;
    }

    public com.s.store.TagStore kernelTags() {
        return kernelTags;
    }

    @Override
    public TagDatabase getTagDatabase() {
        return this;
    }
}
