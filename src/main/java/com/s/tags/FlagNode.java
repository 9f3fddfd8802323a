package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Application Capabilities Information (9F5D), byte 2 bit 3: the card supports field off detection. */
public class FlagNode extends com.gardatia.tags.TreeNode {
    public FlagNode(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isSet() {
        return bit(1, 3);
    }
}
