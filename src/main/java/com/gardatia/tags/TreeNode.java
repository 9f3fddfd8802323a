package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/**
 * One data object of the kernel: its tag description and its value. Tags with their own rules
 * subclass it (TagFactory picks the class).
 */
public class TreeNode {
    private final NodeInfo info;
    private final Payload payload;

    public TreeNode(NodeInfo info, Payload payload) {
        this.info = info;
        this.payload = payload == null ? Payload.allocate(0) : payload;
    }

    public int getTag() {
        return info.getTag();
    }

    public Payload getPayload() {
        return payload;
    }

    public NodeInfo.Origin getOrigin() {
        return info.getOrigin();
    }

    public PaddingMethod getFormat() {
        return info.getFormat();
    }

    public PaddingMethod getValueFormat() {
        return info.getFormat();
    }

    @Override
    public String toString() {
        return Payload.ofInt(getTag()).toHex() + "=" + payload.toHex();
    }
}
