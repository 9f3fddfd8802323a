package com.zalratec.kernel;

import com.gardatia.tags.TreeNode;

/** The kernel's own data objects (record pointer, static data ...), by tag. */
public interface TagStore {
    /** The node of the tag, or null. */
    TreeNode get(int tag);
}
