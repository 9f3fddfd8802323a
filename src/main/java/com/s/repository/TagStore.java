package com.s.repository;

import com.gardatia.tags.TreeNode;

/** The data objects of the kernel, looked up by tag. */
public interface TagStore {
    /** The node of the tag, or null. */
    TreeNode find(int tag);

    void put(TreeNode node);
}
