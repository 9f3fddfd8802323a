package com.zaldanix.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Cryptogram Information Data (9F27): bits 8-7 give the AC type (00 AAC, 40 TC, 80 ARQC). */
public class CryptogramInformationData extends com.gardatia.tags.TreeNode {
    public CryptogramInformationData(NodeInfo info, Payload value) {
        super(info, value);
    }

    public byte acType() {
        return (byte) (byteValue(0) & 0xC0);
    }
}
