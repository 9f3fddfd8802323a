package com.s.state;

/** Collects the parts of {@link StateArgs}. */
public final class StateArgsBuilder {
    public Object data;
    public Object previous;
    public Object current;
    public Object context;

    public StateArgs build() {
        return new StateArgs(data, previous, current, context);
    }
}
