package com.s.store;

/** The stores of a kernel session: transaction data (the kernel's results), configuration data, card data. */
public final class TagStores {
    private final TagStore transactionData = new TagStore();
    private final TagStore configurationData = new TagStore();
    private final TagStore cardData = new TagStore();

    public TagStore transactionData() {
        return transactionData;
    }

    public TagStore configurationData() {
        return configurationData;
    }

    public TagStore cardData() {
        return cardData;
    }
}
