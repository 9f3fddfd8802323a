package com.s.state;

/** Gives the context a check works in. */
public interface ContextProvider {
    Object getContext();
}
