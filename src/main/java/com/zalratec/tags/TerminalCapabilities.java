package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Terminal Capabilities (9F33), byte 2: the CVMs the terminal supports. */
public class TerminalCapabilities extends TreeNode {
    public TerminalCapabilities(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean supportsPlaintextPin() { return bit(1, 8); }

    public boolean supportsOnlinePin() { return bit(1, 7); }

    public boolean supportsSignature() { return bit(1, 6); }

    public boolean supportsEncipheredPin() { return bit(1, 5); }

    public boolean supportsNoCvm() { return bit(1, 4); }
}
