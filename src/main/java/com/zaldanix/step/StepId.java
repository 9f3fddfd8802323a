package com.zaldanix.step;

/** The id of a state of the entry point, or of the kernel a route goes to. */
public final class StepId extends com.s.ids.Identifier {
    public StepId(String name) {
        super(StepId.class, name);
    }
}
