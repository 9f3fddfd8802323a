package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Terminal Capabilities (9F33) as the outcome step reads it: byte 1 bit 6, IC with contacts. */
public class InterfaceCapabilities extends com.zalratec.tags.TerminalCapabilities {
    public InterfaceCapabilities(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isContactInterfaceSupported() {
        return bit(0, 6);
    }
}
