package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Application Interchange Profile (82) as the relay resistance step reads it: byte 2 bit 1. */
public class AipRecord extends com.s.tlv.TerminalConfig {
    public AipRecord(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean supportsRelayResistance() {
        return bit(1, 1);
    }
}
