package com.zaldanix.env;

/** The state the entry point's handlers work on. */
public class TerminalState {
}
