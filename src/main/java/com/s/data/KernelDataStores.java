package com.s.data;

import com.gardatia.outcome.TransactionController;

/**
 * The kernel's data as its GENERATE AC and outcome steps read it. The kernel keeps one database
 * of data objects (what the terminal is configured with, what the card sent, what the kernel
 * worked out); the terminal, response and card stores are that database.
 */
public final class KernelDataStores extends DataManagers {
    public final TransactionController controller;

    public KernelDataStores(DataManager database, TransactionController controller) {
        super(controller, database, database, database);
        this.controller = controller;
    }

    public DataManager getResponseStore() {
        return getTransactionStore();
    }
}
