package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Application Interchange Profile (82): the card's capabilities. */
public class ApplicationInterchangeProfile extends TreeNode {
    public ApplicationInterchangeProfile(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean supportsCardholderVerification() { return bit(0, 5); }

    public boolean supportsOnDeviceCvm() { return bit(0, 2); }
}
