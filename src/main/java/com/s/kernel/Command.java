package com.s.kernel;

/** What a step's message handler acts on: the state of the transaction step. */
public interface Command {
}
