package com.s.tlv;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Application Interchange Profile (82) as the GPO step reads it: byte 2 bit 8, EMV mode supported. */
public class TerminalConfig extends com.s.tags.ApplicationInterchangeProfile {
    public TerminalConfig(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean supportsEmv() {
        return bit(1, 8);
    }
}
