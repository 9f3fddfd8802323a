package com.s.session;

/** The state a step handler works on. */
public interface StepContext {
}
