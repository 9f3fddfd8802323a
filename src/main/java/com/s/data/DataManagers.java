package com.s.data;

import com.gardatia.outcome.TransactionController;

/** The data stores of a kernel run (terminal, transaction and card data) and its outcome controller. */
public class DataManagers {
    public final TransactionController transactionController;
    private final DataManager terminalStore;
    private final DataManager transactionStore;
    private final DataManager cardStore;

    public DataManagers(TransactionController transactionController, DataManager terminalStore,
            DataManager transactionStore, DataManager cardStore) {
        this.transactionController = transactionController;
        this.terminalStore = terminalStore;
        this.transactionStore = transactionStore;
        this.cardStore = cardStore;
    }

    public DataManager getTerminalStore() {
        return terminalStore;
    }

    public DataManager getTransactionStore() {
        return transactionStore;
    }

    public DataManager getCardStore() {
        return cardStore;
    }
}
