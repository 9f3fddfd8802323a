package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** AC type (FF00000C) the terminal asks the card for: 00 AAC, 40 TC, 80 ARQC. */
public class AcTypeTag extends com.gardatia.tags.TreeNode {
    public AcTypeTag(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isAac() {
        return getValue() == 0x00;
    }

    public void requestOnline() {
        setByte(0, (byte) 0x80);
    }

    public byte getValue() {
        return (byte) (byteValue(0) & 0xC0);
    }
}
