package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/**
 * Transaction Type (9C) as the outcome step reads it: its bits 8 to 5 are the PIN conditions
 * that send a declined card to another interface.
 */
public class PinStatus extends com.zalratec.tags.TransactionType {
    public PinStatus(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isBlocked() { return bit(0, 8); }

    public boolean isTryLimitExceeded() { return bit(0, 7); }

    public boolean isRequired() { return bit(0, 6); }

    public boolean isBypassed() { return bit(0, 5); }
}
