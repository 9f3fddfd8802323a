package com.s.session;

import com.s.ep.Payload;
import com.s.message.Message;
import com.s.message.MessageBuilder;

import java.util.function.Consumer;

/** Sends a session's step messages to the host, and gives the steps the session's data. */
public class MessageDispatcher {
    private final KernelSession session;
    private final Consumer<Message> host;

    public MessageDispatcher(KernelSession session, Consumer<Message> host) {
        this.session = session;
        this.host = host;
    }

    public void dispatch(Message message) {
        host.accept(message);
    }

    public KernelSession getSource() {
        return session;
    }

    /** The message that carries the data of a data object list to the host. */
    public Message wrap(Payload dolData) {
        MessageBuilder builder = new MessageBuilder();
        builder.header = "DOL_DATA";
        builder.payload = dolData;
        return builder.build();
    }
}
