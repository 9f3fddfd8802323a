package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.ep.TlvUtil;
import com.s.tags.NodeInfo;

import java.util.ArrayList;
import java.util.List;

/** The tags the terminal can provide in a data exchange (FF00000E): a list of tags, one after the other. */
public class TagIdListNode extends TreeNode {
    public TagIdListNode(NodeInfo info, Payload value) {
        super(info, value);
    }

    public List<Integer> getTagIds() {
        List<Integer> tags = new ArrayList<>();
        byte[] data = getPayload().bytes();
        for (int offset = 0; offset < data.length; ) {
            Payload tag = TlvUtil.readTag(data, offset);
            tags.add(TlvUtil.tagToInt(tag.bytes()));
            offset += tag.length();
        }
        return tags;
    }
}
