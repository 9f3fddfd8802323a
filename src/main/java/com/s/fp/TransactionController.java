package com.s.fp;

import com.zalratec.events.TransactionContext;
import com.zalratec.kernel.KernelSession;
import com.zalratec.records.RecordPointer;
import com.zalratec.transaction.BaseTransaction;

/** The transaction whose records are read: its kernel's profile, its session, and where the reading is. */
public final class TransactionController extends BaseTransaction implements TransactionContext {
    public final KernelSession session;
    public RecordPointer recordPointer;

    public TransactionController(Profile profile, KernelSession session) {
        super(profile);
        this.session = session;
    }
}
