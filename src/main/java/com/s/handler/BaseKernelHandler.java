package com.s.handler;

import com.gardatia.tags.AidProfile;
import com.s.commands.CommandType;
import com.s.flow.StepCallback;
import com.s.message.KernelMessage;
import com.s.session.KernelSession;
import com.s.session.MessageQueue;
import com.s.session.SessionState;

/** A step of a kernel session: it handles a message and may send the card a command. */
public abstract class BaseKernelHandler {
    protected final KernelSession session;
    protected final MessageQueue messageQueue;

    protected BaseKernelHandler(KernelSession session) {
        this.session = session;
        this.messageQueue = session.messageQueue;
    }

    public abstract void handle(KernelMessage message, SessionState state, StepCallback callback);

    /** Sends the card the command with these data objects, through the reader, and starts timing its answer. */
    protected void sendCommand(CommandType command, Object reader, SessionState state, Object settings,
                               AidProfile data) {
        session.stopwatch.start();
        messageQueue.post(new KernelMessage(command.name(), settings, reader, data, false));
    }
}
