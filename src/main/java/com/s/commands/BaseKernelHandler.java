package com.s.commands;

import com.gardatia.tags.AidProfile;
import com.s.apdu.Command;
import com.s.callback.StepCallback;
import com.s.handler.StepHandler;
import com.s.message.Message;
import com.s.message.MessageBuilder;
import com.s.session.MessageDispatcher;
import com.s.session.StepContext;

/** A step that sends the card a command through the host. */
public abstract class BaseKernelHandler implements StepHandler {
    protected final MessageDispatcher baseConnect;

    protected BaseKernelHandler(MessageDispatcher dispatcher) {
        this.baseConnect = dispatcher;
    }

    @Override
    public abstract void handle(Message message, StepContext context, StepCallback callback);

    /** The command for the application, with these data objects, on the channel to the card. */
    protected void sendCommand(Command command, Object aid, StepContext context, Object channel, AidProfile data) {
        MessageBuilder builder = new MessageBuilder();
        builder.header = command.name();
        builder.config = channel;
        builder.body = aid instanceof com.s.ep.Payload ? (com.s.ep.Payload) aid : null;
        builder.payload = data;
        baseConnect.dispatch(builder.build());
    }
}
