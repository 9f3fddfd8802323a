package com.zaldanix.data;

import com.gardatia.tags.TreeNode;

/** The data objects of one party (terminal, card ...), looked up by tag. */
public interface TagStore {
    /** The node of the tag, or null. */
    TreeNode find(int tag);
}
