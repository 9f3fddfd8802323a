package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Application Usage Control (9F07): where and for what the card may be used. */
public class UsageControl extends TreeNode {
    public UsageControl(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean allowsDomesticCash() { return bit(0, 8); }

    public boolean allowsInternationalCash() { return bit(0, 7); }

    public boolean allowsDomesticGoods() { return bit(0, 6); }

    public boolean allowsInternationalGoods() { return bit(0, 5); }

    public boolean allowsDomesticServices() { return bit(0, 4); }

    public boolean allowsInternationalServices() { return bit(0, 3); }

    public boolean allowsAtm() { return bit(0, 2); }

    public boolean allowsNonAtm() { return bit(0, 1); }

    public boolean allowsDomesticCashback() { return bit(1, 8); }

    public boolean allowsInternationalCashback() { return bit(1, 7); }
}
