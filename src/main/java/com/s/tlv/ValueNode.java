package com.s.tlv;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** A data object whose value is read whole, such as the Application PAN (5A). */
public class ValueNode extends com.gardatia.tags.TreeNode {
    public ValueNode(NodeInfo info, Payload value) {
        super(info, value);
    }

    public byte[] getValue() {
        return getPayload().toByteArray();
    }
}
