package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Time Out Value (DF8127): how long the kernel waits for data, in milliseconds. */
public class DataNode extends TreeNode {
    public DataNode(NodeInfo info, Payload value) {
        super(info, value);
    }
}
