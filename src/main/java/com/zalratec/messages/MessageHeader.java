package com.zalratec.messages;

/** The header of a message: when it was made. */
public final class MessageHeader {
    public final long createdAt = System.currentTimeMillis();
}
