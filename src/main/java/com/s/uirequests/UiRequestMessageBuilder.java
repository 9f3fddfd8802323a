package com.s.uirequests;

import com.gardatia.tags.AidProfile;
import com.gardatia.tags.UiRequestData;
import com.s.messages.KernelMessage;

/** Builds a UI request message (MSG) of the session, for the display at the address. */
public final class UiRequestMessageBuilder implements com.s.registry.MessageBuilder {
    public KernelMessage build(int sessionId, Object address, UiRequestData request) {
        AidProfile data = new AidProfile();
        data.add(request);
        return new KernelMessage("MSG", sessionId, address, data, false);
    }
}
