package com.s.data;

import com.gardatia.outcome.TransactionController;

/**
 * The kernel's data as its GENERATE AC and outcome steps read it. The kernel keeps one database
 * of data objects (what the terminal is configured with, what the card sent, what the kernel
 * worked out); the terminal, response and card stores are that database.
 */
public final class KernelDataStores {
    public final TransactionController controller;
    private final TagCollection database;

    public KernelDataStores(TagCollection database, TransactionController controller) {
        this.database = database;
        this.controller = controller;
    }

    public TagCollection getTerminalStore() {
        return database;
    }

    public TagCollection getResponseStore() {
        return database;
    }

    public TagCollection getCardStore() {
        return database;
    }
}
