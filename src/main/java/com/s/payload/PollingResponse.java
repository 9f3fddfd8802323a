package com.s.payload;

import com.s.ep.Payload;
import com.s.message.MessagePayload;

/** The host restarts the card session: polling found the card again, with these PDOL related data. */
public final class PollingResponse implements MessagePayload {
    public final Payload pdol;

    public PollingResponse(Payload pdol) {
        this.pdol = pdol;
    }
}
