package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/**
 * CVM List (8E): amount X (4 bytes), amount Y (4 bytes), then two-byte CVM rules. A list that is
 * shorter than the amounts or ends in half a rule is not valid.
 */
public class CvmList extends TreeNode {
    public CvmList(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isValid() {
        int length = getPayload().length();
        return length >= 8 && (length - 8) % 2 == 0;
    }

    public Payload getAmountX() {
        return getPayload().slice(0, 4);
    }

    public Payload getAmountY() {
        return getPayload().slice(4, 8);
    }
}
