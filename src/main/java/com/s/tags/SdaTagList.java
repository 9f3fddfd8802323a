package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Static Data Authentication Tag List (9F4A): the tags whose values join the static data. */
public class SdaTagList extends com.gardatia.tags.TreeNode {
    public SdaTagList(NodeInfo info, Payload value) {
        super(info, value);
    }
}
