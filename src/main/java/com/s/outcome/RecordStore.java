package com.s.outcome;

import com.gardatia.tags.TreeNode;

/** The data objects a step reads, by tag. */
public interface RecordStore {
    /** The node of the tag, or null. */
    TreeNode find(int tag);
}
