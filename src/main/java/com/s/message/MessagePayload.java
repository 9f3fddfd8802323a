package com.s.message;

/** The payload of a message from the host to a step handler. */
public interface MessagePayload {
}
