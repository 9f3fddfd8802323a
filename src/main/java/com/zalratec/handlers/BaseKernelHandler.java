package com.zalratec.handlers;

import com.zalratec.commands.CommandType;
import com.zalratec.events.EventSource;
import com.zalratec.events.TransactionContext;
import com.zalratec.kernel.KernelSession;
import com.zalratec.messages.KernelMessage;
import com.zalratec.results.ResultHandler;
import com.zalratec.tags.TlvList;

/** A kernel step that sends the card a command through the session's reader. */
public abstract class BaseKernelHandler {
    protected final EventSource kernelContext;

    protected BaseKernelHandler(EventSource source) {
        this.kernelContext = source;
    }

    public abstract void handle(KernelMessage message, TransactionContext context, ResultHandler results);

    protected void sendCommand(CommandType command, Object reader, TransactionContext context, Object parameters,
                               TlvList data) {
        ((KernelSession) kernelContext.myKernelManager()).send(new KernelMessage(command, parameters, reader, data, false));
    }
}
