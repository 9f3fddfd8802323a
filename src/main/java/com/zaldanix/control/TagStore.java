package com.zaldanix.control;

import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TreeNode;

/** The data objects of the session or transaction, by tag. */
public interface TagStore {
    void putAll(AidProfile profile);

    TreeNode getTag(int tag);

    void putTag(TreeNode node);
}
