package com.s.kernel;

/** What a kernel step works in. */
public interface ProcessingContext {
}
