package com.s.routing;

/** The kinds of message the kernel sends its host at the end of a transaction. */
public enum MessageType {
    OUTCOME,
    UI_REQUEST
}
