package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/**
 * POS Cardholder Interaction Information (DF4B): active when the card asks the cardholder to act
 * on the phone (byte 2 bits 2-1, byte 3 bits 4-1), so the transaction restarts.
 */
public class InteractionIndicator extends com.gardatia.tags.TreeNode {
    public InteractionIndicator(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isActive() {
        return (byteValue(1) & 0x03) != 0 || (byteValue(2) & 0x0F) != 0;
    }
}
