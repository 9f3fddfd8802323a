package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.ho.TlvParser;
import com.s.tags.NodeInfo;

/** A directory entry of the PPSE (61): the ADF name (4F) and the kernel identifier (9F2A) of a card application. */
public class ParameterKey extends TreeNode {
    public ParameterKey(NodeInfo info, Payload value) {
        super(info, value);
    }

    public Payload getAdfName() {
        return child(0x4F);
    }

    /** The kernel identifier, empty when the entry has none. */
    public Payload getKernelIdentifier() {
        return child(0x9F2A);
    }

    private Payload child(int tag) {
        try {
            for (TreeNode node : TlvParser.parse(getPayload(), this)) {
                if (node.getTag() == tag) {
                    return node.getPayload();
                }
            }
        } catch (Exception e) {
            return Payload.allocate(0);
        }
        return Payload.allocate(0);
    }
}
