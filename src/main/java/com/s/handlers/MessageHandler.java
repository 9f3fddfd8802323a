package com.s.handlers;

import com.s.callbacks.Callback;
import com.s.endpoint.Endpoint;
import com.s.kernel.Command;
import com.s.statemachine.StateMachine;

/**
 * Handles a kernel message. A state machine's handlers take the message with the machine's
 * endpoint and the machine; a step's handlers take it with the step's command and callback. A
 * handler serves one of the two kinds and refuses the other.
 */
public interface MessageHandler {
    default void handle(com.s.messaging.Message message, Endpoint endpoint, StateMachine stateMachine) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " handles no state machine message");
    }

    default void handle(com.s.messages.Message message, Command command, Callback callback) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " handles no step message");
    }
}
