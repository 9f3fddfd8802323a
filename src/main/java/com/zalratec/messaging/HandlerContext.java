package com.zalratec.messaging;

/** The context a message handler works in. */
public interface HandlerContext {
}
