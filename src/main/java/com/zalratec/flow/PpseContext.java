package com.zalratec.flow;

import com.zalratec.messaging.HandlerContext;
import com.zalratec.transaction.TransactionContext;

/** The context of PPSE handling: the ids of the message builders. */
public final class PpseContext implements HandlerContext {
    public final TransactionContext.MessageIds messageIds;

    public PpseContext(TransactionContext.MessageIds messageIds) {
        this.messageIds = messageIds;
    }
}
