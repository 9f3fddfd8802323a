package com.s.callback;

/** How a step handler hands on to the step that comes next. */
@FunctionalInterface
public interface StepCallback {
    void proceed(Object nextStep);
}
