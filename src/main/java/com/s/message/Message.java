package com.s.message;

import com.s.keys.MessageKey;

/**
 * A message between the kernel and its host: a header naming what it asks for, the reader
 * configuration it is for, a body, a payload object, the key of the builder to answer with and
 * the key to reply to; an answer also carries a result.
 */
public class Message {
    private final String header;
    private final Object config;
    private final com.s.ep.Payload body;
    private final Object payload;
    private final MessageKey builderKey;
    private final MessageKey replyKey;
    private final Object result;

    public Message(String header, Object config, com.s.ep.Payload body, Object payload, MessageKey builderKey,
                   MessageKey replyKey, Object result) {
        this.header = header;
        this.config = config;
        this.body = body;
        this.payload = payload;
        this.builderKey = builderKey;
        this.replyKey = replyKey;
        this.result = result;
    }

    public String getHeader() {
        return header;
    }

    public Object getConfig() {
        return config;
    }

    public com.s.ep.Payload getBody() {
        return body;
    }

    public Object getPayload() {
        return payload;
    }

    public MessageKey getBuilderKey() {
        return builderKey;
    }

    public MessageKey getReplyKey() {
        return replyKey;
    }

    /** The answer's result: a DataResult, FlagResult, CaPublicKeyResult, or an ExceptionHolder on failure. */
    public Object getResult() {
        return result;
    }

    @Override
    public String toString() {
        return header + ": " + payload;
    }
}
