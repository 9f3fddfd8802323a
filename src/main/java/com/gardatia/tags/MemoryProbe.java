package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Additional Terminal Capabilities (9F40); byte 1 bit 8: the terminal dispenses cash. */
public class MemoryProbe extends TreeNode {
    public MemoryProbe(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isEnabled() {
        return bit(0, 8);
    }
}
