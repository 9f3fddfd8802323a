package com.s.values;

/** A yes/no answer of the crypto processor. */
public final class BooleanValue {
    private final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
