package com.zalratec.messages;

import com.gardatia.tags.AidProfile;

/**
 * A message of a kernel step: a card command or the step's process message, with the kernel's
 * parameters, the data objects it carries and whether the step succeeded; a card response
 * carries the response as its payload.
 */
public class KernelMessage extends Message {
    private final Object parameters;
    private final AidProfile data;
    private final boolean success;

    public KernelMessage(Object kind, Object parameters, Object payload, AidProfile data, boolean success) {
        super(null, null, null, null, kind, new MessageHeader(), null, payload);
        this.parameters = parameters;
        this.data = data;
        this.success = success;
    }

    public Object getParameters() { return parameters; }

    public AidProfile getData() { return data; }

    public boolean isSuccess() { return success; }
}
