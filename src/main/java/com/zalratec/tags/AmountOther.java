package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Amount, Other (9F03): the cashback amount, 6 bytes BCD. */
public class AmountOther extends TreeNode {
    public AmountOther(NodeInfo info, Payload value) {
        super(info, value);
    }
}
