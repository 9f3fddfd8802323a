package com.s.data;

import com.gardatia.tags.TreeNode;

/** The data objects of the kernel, looked up by tag. */
public interface TagCollection {
    /** The node of the tag, or null. */
    TreeNode get(int tag);

    void put(TreeNode node);
}
