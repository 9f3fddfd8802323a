package com.zaldanix.flow;

import com.zaldanix.step.StepId;

/** The entry point's state: the step it is in, until it finishes. */
public class StateMachine {
    /** A state of the entry point. */
    public static final class State {
        public final StepId stepId;

        State(StepId stepId) {
            this.stepId = stepId;
        }
    }

    private State current;
    private boolean finished;

    public StateMachine(StepId initial) {
        current = new State(initial);
    }

    public State getCurrentState() {
        return current;
    }

    public void transitionTo(StepId stepId) {
        if (finished) {
            throw new IllegalStateException("The entry point has finished");
        }
        current = new State(stepId);
    }

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
