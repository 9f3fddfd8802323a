package com.s.builders;

import com.gardatia.response.ApduResponse2;
import com.s.ep.Payload;
import com.s.keys.MessageKey;

/**
 * The fixed part of a process message the host asks for by key: its header and body. Making it
 * registers it under its key.
 */
public final class ProcessMessageTemplate implements com.s.registry.MessageBuilder {
    public final String header;
    public final Payload body;

    public ProcessMessageTemplate(MessageKey key, String header, Payload body) {
        this.header = header;
        this.body = body;
        ApduResponse2.builders.put(key, this);
    }
}
