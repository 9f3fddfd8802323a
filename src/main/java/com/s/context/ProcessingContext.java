package com.s.context;

/** What a state handler works in. */
public interface ProcessingContext {
}
