package com.zaldanix.step;

import java.util.Objects;

/** The id of a state of the entry point, or of the kernel a route goes to. */
public final class StepId {
    public final String name;

    public StepId(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StepId && Objects.equals(((StepId) other).name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
