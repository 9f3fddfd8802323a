package com.s.message;

import com.gardatia.tags.AidProfile;

/** A message the kernel sends to its process: the data objects it hands on, and whether it is the last. */
public class KernelMessage extends Message {
    private final AidProfile data;
    private final boolean isFinal;

    public KernelMessage(String header, Object settings, AidProfile data, boolean isFinal) {
        super(header, null, settings, null, null, null);
        this.data = data;
        this.isFinal = isFinal;
    }

    public AidProfile getData() {
        return data;
    }

    public boolean isFinal() {
        return isFinal;
    }
}
