package com.zaldanix.emv;

import com.gardatia.tags.AidProfile;
import com.zaldanix.response.ProcessResponse;
import com.zaldanix.routing.MessageKey;

/** Builds a kernel transaction's answer for the handler it goes to. */
public class MessageBuilder implements com.s.registry.MessageBuilder {
    public ProcessResponse build(MessageKey handler, AidProfile data, boolean success) {
        return new ProcessResponse(handler, data, success);
    }
}
