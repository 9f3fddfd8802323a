package com.s.outcomemessages;

import com.gardatia.tags.AidProfile;
import com.s.messages.KernelMessage;

/** Builds the kernel's outcome message (OUT): the outcome's data objects for the session. */
public final class OutcomeMessageBuilder implements com.s.registry.MessageBuilder {
    public KernelMessage build(int sessionId, AidProfile outcome, boolean withResult) {
        return new KernelMessage("OUT", sessionId, null, outcome, withResult);
    }
}
