package com.zalratec.bodies;

import com.gardatia.tags.TreeNode;

/** The body of a data exchange request: the data object list to fill (null for none). */
public final class DolRequestBody {
    public final TreeNode dolTag;

    public DolRequestBody(TreeNode dolTag) {
        this.dolTag = dolTag;
    }
}
