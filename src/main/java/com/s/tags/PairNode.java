package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/**
 * Terminal Capabilities (9F33) as app selection builds it: the first value is the security
 * capability (byte 3), the second the card data input capability (byte 1).
 */
public class PairNode extends InterfaceCapabilities {
    public PairNode(NodeInfo info, Payload value) {
        super(info, value);
        if (value.length() < 3) {
            setByte(2, (byte) 0);
        }
    }

    public void setFirst(byte securityCapability) {
        setByte(2, securityCapability);
    }

    public void setSecond(byte cardDataInputCapability) {
        setByte(0, cardDataInputCapability);
    }
}
