package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** ODA status (FF000013): bit 8 set when CDA is to be performed. */
public class FlagTag extends TreeNode {
    public FlagTag(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isEnabled() { return bit(0, 8); }
}
