package com.s.transitions;

import com.s.engine.StateProcessor;
import com.s.reporting.Transition;
import com.s.state.StateArgsBuilder;

/** Moves the reader's state processor on to its next state. */
public final class NextStateTransition implements Transition {
    public static final String NEXT_STATE = "NEXT_STATE";

    private final StateProcessor processor;

    public NextStateTransition(StateProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        StateArgsBuilder next = new StateArgsBuilder();
        next.current = NEXT_STATE;
        processor.process(next.build());
    }
}
