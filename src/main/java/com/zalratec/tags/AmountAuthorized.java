package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Amount, Authorized (9F02), 6 bytes BCD. */
public class AmountAuthorized extends TreeNode {
    public AmountAuthorized(NodeInfo info, Payload value) {
        super(info, value);
    }
}
