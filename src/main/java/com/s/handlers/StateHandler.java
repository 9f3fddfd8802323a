package com.s.handlers;

import com.s.context.ProcessingContext;
import com.s.engine.ReaderComponent;
import com.s.state.StateArgs;

/** Handles what the state processor hands a state. */
public interface StateHandler {
    void handle(StateArgs stateArgs, ReaderComponent component, ProcessingContext context);
}
