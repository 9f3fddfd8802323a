package com.zalratec.flow;

/** What a display request is made of: the kind of display message, and its body, made anew for each request. */
public final class DisplayRequestBuilder implements com.s.registry.MessageBuilder {
    /** Makes the body of a display request. */
    @FunctionalInterface
    public interface BodyFactory {
        Object create();
    }

    public final Object kind;
    public final BodyFactory body;

    public DisplayRequestBuilder(Object kind, BodyFactory body) {
        this.kind = kind;
        this.body = body;
    }
}
