package com.zaldanix.dispatch;

import com.gardatia.response.ApduResponse2;
import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.ho.TlvParser;

import java.util.ArrayList;
import java.util.List;

/** Reads the directory entries (61) of a PPSE answer: FCI template 6F, proprietary template A5, then BF0C. */
public final class ResponseDispatcher {
    public List<TreeNode> directoryEntries(ApduResponse2 response) throws Exception {
        List<TreeNode> entries = new ArrayList<>();
        collect(TlvParser.parse(Payload.wrap(response.body), null), entries);
        return entries;
    }

    private void collect(List<TreeNode> nodes, List<TreeNode> entries) throws Exception {
        for (TreeNode node : nodes) {
            if (node.getTag() == 0x61) {
                entries.add(node);
            } else if (node.getTag() == 0x6F || node.getTag() == 0xA5 || node.getTag() == 0xBF0C) {
                collect(TlvParser.parse(node.getPayload(), node), entries);
            }
        }
    }
}
