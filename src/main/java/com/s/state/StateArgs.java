package com.s.state;

/** What the state processor hands a state: the data, the state before, the current state, and the context. */
public final class StateArgs {
    private final Object data;
    private final Object previous;
    private final Object current;
    private final Object context;

    public StateArgs(Object data, Object previous, Object current, Object context) {
        this.data = data;
        this.previous = previous;
        this.current = current;
        this.context = context;
    }

    public Object getData() {
        return data;
    }

    public Object getPrevious() {
        return previous;
    }

    public Object getCurrent() {
        return current;
    }

    public Object getContext() {
        return context;
    }
}
