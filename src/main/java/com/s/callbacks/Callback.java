package com.s.callbacks;

/** How a step's handler reports back. */
public interface Callback {
}
