/*
 * Represents one state: its id, a map from message id to the handler that processes that message,
 * and optional entry and exit listeners. The state machine reads transitions to dispatch messages
 * and calls onEntry and onExit around each change of current state.
 */
package com.s.statemachine;

import com.s.endpoint.Endpoint;
import com.s.handlers.MessageHandler;
import com.s.ids.Identifier;
import com.s.interning.Interner;
import com.s.tokens.InternedKey;

import java.util.HashMap;
import java.util.Map;

public class State {
    public Identifier stateId;

    public InternedKey tokenKey = Interner.keyFor(this);

    /**
     * Package-private so DefaultStateMachine can look up handlers by message id; addTransition
     * with an existing id replaces the earlier handler.
     */
    Map<Identifier, MessageHandler> transitions;

    public MessageHandler entryListener;
    public MessageHandler exitListener;


    public State(Identifier stateId) {
        this.stateId = stateId;
        transitions = new HashMap<>();
    }

    public final State addTransition(Identifier messageId, MessageHandler transition) {
        transitions.put(messageId, transition);
        return this;
    }

    public final void onEntry(Endpoint endpoint, StateMachine machineContext) {
        // Trace text is built but not emitted
        new StringBuilder(34).append("State id =").append(stateId.name).append(" onEntry");

        if (entryListener != null) {
            // Listeners are called with a null message, so handlers used here must not read the
            // message.
            entryListener.handle(null, endpoint, machineContext);
        }
    }

    public final void onExit(Endpoint endpoint, StateMachine machineContext) {
        // Trace text is built but not emitted
        new StringBuilder(33).append("State id =").append(stateId.name).append(" onExit");

        if (exitListener != null) {
            exitListener.handle(null, endpoint, machineContext);
        }
    }

}
