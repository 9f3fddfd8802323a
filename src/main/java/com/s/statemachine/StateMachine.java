package com.s.statemachine;

import com.s.handlers.MessageHandler;
import com.s.ids.Identifier;
import com.s.messaging.Message;

/**
 * A kernel state machine: states with the handlers of the messages each one expects, and the
 * transitions between states that are allowed.
 */
public interface StateMachine {
    StateMachine addState(State state);

    StateMachine setInitialState(State state);

    StateMachine resetToInitialState();

    StateMachine allowInteraction(Identifier fromStateId, Identifier toStateId);

    StateMachine allowBothWays(Identifier firstStateId, Identifier secondStateId);

    /** Moves to the state; a transition that was not allowed throws SecurityException. */
    void transitionTo(Identifier stateId);

    /** Hands the message to the current state's handler for its id. */
    void onMessage(Message message);

    State getCurrentState();

    /** The handler that receives a report of each message that failed. */
    StateMachine setMonitor(MessageHandler monitor);

    void reportException(Message message, Exception exception);
}
