package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Terminal Verification Results (95), as the record reading sees it. */
public class SdaStatusTag extends TreeNode {
    public SdaStatusTag(NodeInfo info, Payload value) {
        super(info, value);
    }

    /** The records cannot be authenticated: CDA failed (byte 1 bit 3). */
    public void setFailed() {
        setBit(0, 3, true);
    }
}
