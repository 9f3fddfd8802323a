package com.s.transport;

import com.s.message.Message;

/** The reader's crypto processor: answers each request message with a message carrying its result. */
public interface MessageProcessor {
    Message process(Message request);
}
