package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/**
 * Transaction Type (9C): 00 purchase, 01 cash at an unattended terminal, 09 purchase with
 * cashback, 17 cash disbursed by an attendant (manual cash).
 */
public class TransactionType extends TreeNode {
    public TransactionType(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isPurchase() { return byteValue(0) == 0x00; }

    public boolean isUnattendedCash() { return byteValue(0) == 0x01; }

    public boolean isManualCash() { return byteValue(0) == 0x17; }

    public boolean isCash() { return isUnattendedCash() || isManualCash(); }

    public boolean isPurchaseWithCashback() { return byteValue(0) == 0x09; }
}
