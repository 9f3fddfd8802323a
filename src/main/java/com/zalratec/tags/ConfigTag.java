package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Kernel Configuration (DF811B), byte 1. */
public class ConfigTag extends TreeNode {
    public ConfigTag(NodeInfo info, Payload value) {
        super(info, value);
    }

    /** Read all records even when no CDA is to be performed. */
    public boolean isSaasEnabled() { return bit(0, 4); }
}
