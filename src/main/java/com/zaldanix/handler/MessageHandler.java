package com.zaldanix.handler;

import com.zaldanix.env.TerminalState;
import com.zaldanix.flow.StateMachine;
import com.zaldanix.message.Message;

/** Handles a message of the entry point in the terminal's state. */
public interface MessageHandler {
    void handle(Message message, TerminalState terminal, StateMachine stateMachine);
}
