package com.zalratec.exchange;

import com.zalratec.hub.ReaderDevice;
import com.zalratec.session.ReaderSession;

/** A contactless session of the reader, on which data exchanges run. */
public final class ContactlessSession extends ReaderSession implements ReaderDevice {
    public ContactlessSession(Link link) {
        super(link);
    }
}
