package com.zaldanix.payload;

import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TreeNode;

import java.util.List;

/** What PPSE selection gave: its directory entries, and the terminal's application profiles. */
public final class PpseResult {
    public final List<TreeNode> entries;
    public final List<AidProfile> profiles;

    public PpseResult(List<TreeNode> entries, List<AidProfile> profiles) {
        this.entries = entries;
        this.profiles = profiles;
    }
}
