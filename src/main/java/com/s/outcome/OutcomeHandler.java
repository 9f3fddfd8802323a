package com.s.outcome;

import com.s.context.ProcessingContext;
import com.s.engine.ReaderComponent;
import com.s.engine.StateProcessor;
import com.s.handlers.StateHandler;
import com.s.state.StateArgs;
import com.s.tokens.InternedKey;
import com.s.transitions.OutcomeContext;

/** The outcome state: reports the kernel's outcome (handed in as the state's data) to the outcome context's reporter. */
public abstract class OutcomeHandler implements StateHandler {
    protected final InternedKey logTag = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(),
            "3.0.6");
    protected final StateProcessor processor;

    protected OutcomeHandler(StateProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void handle(StateArgs stateArgs, ReaderComponent component, ProcessingContext context) {
        processOutcome(stateArgs, (OutcomeContext) context);
    }

    protected abstract void processOutcome(StateArgs stateArgs, OutcomeContext context);
}
