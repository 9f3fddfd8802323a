package com.s.session;

import com.s.state.ContextProvider;
import com.zalratec.data.TagDatabase;

/**
 * The transaction's data under the names the restriction checks use: transaction data (the
 * terminal's transaction values), terminal data (the kernel's configuration and results) and
 * card data.
 */
public class TransactionContext extends TagDatabase implements ContextProvider {
    public com.s.store.TagStore getTransactionData() {
        return terminalTags();
    }

    public com.s.store.TagStore getTerminalData() {
        return kernelTags();
    }

    public com.s.store.TagStore getCardData() {
        return cardTags();
    }

    @Override
    public TransactionContext getContext() {
        return this;
    }
}
