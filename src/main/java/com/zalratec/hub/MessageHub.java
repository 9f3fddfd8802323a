package com.zalratec.hub;

import com.zalratec.context.TagContext;
import com.zalratec.messages.Message;

/** The host's side of a data exchange, handed in by the program that runs the kernel. */
public interface MessageHub {
    TagContext getContext();

    /** Sends a request and gives the host's answer. */
    Message exchange(Message request);

    void post(Message message);
}
