package com.s.messages;

import com.gardatia.tags.AidProfile;

/**
 * A message of the kernel to its host in a session: a command for the card, an outcome or a UI
 * request, with where it goes and the data objects it carries.
 */
public class KernelMessage extends Message {
    private final int sessionId;
    private final Object destination;
    private final boolean flag;

    public KernelMessage(String kind, int sessionId, Object destination, AidProfile data, boolean flag) {
        super(kind, data);
        this.sessionId = sessionId;
        this.destination = destination;
        this.flag = flag;
    }

    public int getSessionId() {
        return sessionId;
    }

    public Object getDestination() {
        return destination;
    }

    public AidProfile getTags() {
        return (AidProfile) getData();
    }

    /** For an outcome: the transaction result goes with it (false on a restart). */
    public boolean getFlag() {
        return flag;
    }
}
