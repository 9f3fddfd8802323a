package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Reference Control Parameter (DF8114) of GENERATE AC: the AC type asked for, and bit 5 for CDA. */
public class ReferenceControlParameter extends com.gardatia.tags.TreeNode {
    public ReferenceControlParameter(NodeInfo info, Payload value) {
        super(info, value);
    }

    public void setAcType(byte acType) {
        setByte(0, (byte) (byteValue(0) & 0x3F | acType & 0xC0));
    }

    public void setCdaRequested(boolean requested) {
        setBit(0, 5, requested);
    }
}
