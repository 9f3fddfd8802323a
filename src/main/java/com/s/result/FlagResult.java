package com.s.result;

/** An answer that carries a yes/no value. */
public final class FlagResult {
    public final Object value;

    public FlagResult(Object value) {
        this.value = value;
    }
}
