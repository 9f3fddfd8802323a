package com.zaldanix.response;

import com.gardatia.tags.AidProfile;
import com.zaldanix.routing.MessageKey;

/** A kernel transaction's answer to the SDK: the handler it goes to, the outcome's data objects, and whether it succeeded. */
public final class ProcessResponse {
    public final MessageKey handler;
    public final AidProfile data;
    public final boolean success;

    public ProcessResponse(MessageKey handler, AidProfile data, boolean success) {
        this.handler = handler;
        this.data = data;
        this.success = success;
    }
}
