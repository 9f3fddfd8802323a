package com.s.message;

import com.gardatia.tags.AidProfile;

/**
 * A message of a kernel session: a command for the card, or a process message for the host with
 * the data objects it hands on and whether the step succeeded (false: they hold the outcome); a
 * card response carries the response (or the link error) as its payload.
 */
public class KernelMessage extends Message {
    private final AidProfile data;
    private final boolean success;

    public KernelMessage(String header, Object settings, Object payload, AidProfile data, boolean success) {
        super(header, settings, null, payload, null, null, null);
        this.data = data;
        this.success = success;
    }

    public AidProfile getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
