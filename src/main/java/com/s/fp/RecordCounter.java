package com.s.fp;

/** Where the record just read comes from: its SFI (1 to 10 hold bare records, 11 to 30 whole templates). */
public final class RecordCounter {
    private final TransactionController transaction;

    public RecordCounter(TransactionController transaction) {
        this.transaction = transaction;
    }

    public int count() {
        return transaction.recordPointer == null ? 0 : transaction.recordPointer.getLastSfi();
    }
}
