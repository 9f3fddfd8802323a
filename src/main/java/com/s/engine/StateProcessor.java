package com.s.engine;

import com.s.context.ProcessingContext;
import com.s.handlers.StateHandler;
import com.s.state.StateArgs;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the reader's states: each StateArgs goes to the handler of its current state, with the
 * reader component and the context the state works in.
 */
public class StateProcessor {
    private final Map<Object, StateHandler> handlers = new HashMap<>();
    private final Object environment;
    private final ReaderComponent component;

    public StateProcessor(Object environment, ReaderComponent component) {
        this.environment = environment;
        this.component = component;
    }

    public StateProcessor on(Object state, StateHandler handler) {
        handlers.put(state, handler);
        return this;
    }

    /** Hands the args to the handler of their current state. */
    public void process(StateArgs args) {
        StateHandler handler = handlers.get(args.getCurrent());
        if (handler == null) {
            throw new IllegalStateException("No handler for state " + args.getCurrent());
        }
        handler.handle(args, component, (ProcessingContext) args.getContext());
    }

    public Object getEnvironment() {
        return environment;
    }
}
