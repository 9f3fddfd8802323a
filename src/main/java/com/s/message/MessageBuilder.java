package com.s.message;

import com.s.keys.MessageKey;

/** Collects the parts of a {@link Message}. */
public class MessageBuilder {
    public String header;
    public Object config;
    public com.s.ep.Payload body;
    public Object payload;
    public MessageKey builderKey;
    public MessageKey replyKey;
    public Object result;

    public Message build() {
        return new Message(header, config, body, payload, builderKey, replyKey, result);
    }
}
