package com.s.ids;

/** The identifier of a state or display, with the number the generator gave it. */
public final class StateId extends Identifier {
    public final int number;

    public StateId(int number, String name) {
        super(Namespaces.current(), name);
        this.number = number;
    }
}
