package com.s.session;

import com.gardatia.tags.TreeNode;

/** The data objects of one party, looked up by tag. */
public interface TagStore {
    /** The node of the tag, or null. */
    TreeNode get(int tag);
}
