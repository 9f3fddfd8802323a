package com.s.registry;

/**
 * A builder of kernel messages, as kept in the builder registry (ApduResponse2.builders); each
 * kind of message has its own builder type.
 */
public interface MessageBuilder {
}
