package com.zalratec.handling;

import com.zalratec.messages.Message;
import com.zalratec.messaging.HandlerContext;
import com.zalratec.state.StateMachine;

/** Handles a message of the kernel in its context. */
public interface MessageHandler {
    void handle(Message message, HandlerContext context, StateMachine stateMachine);
}
