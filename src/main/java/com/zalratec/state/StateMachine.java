package com.zalratec.state;

/** The state of the kernel's message handling. */
public final class StateMachine {
    /** Names a state. */
    public static final class Descriptor {
        public final String name;

        public Descriptor(String name) {
            this.name = name;
        }
    }

    /** A state the machine is in. */
    public static final class State {
        public final Descriptor descriptor;

        State(Descriptor descriptor) {
            this.descriptor = descriptor;
        }
    }

    private State current;

    public StateMachine(Descriptor initial) {
        current = new State(initial);
    }

    public State getCurrentState() {
        return current;
    }

    public void transitionTo(Descriptor state) {
        current = new State(state);
    }
}
