package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Application Capabilities Information (9F5D), byte 2 bit 1: CDA supported over TC, ARQC and AAC. */
public class ApplicationCapabilities extends FlagNode {
    public ApplicationCapabilities(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isCdaSupported() {
        return bit(1, 1);
    }
}
