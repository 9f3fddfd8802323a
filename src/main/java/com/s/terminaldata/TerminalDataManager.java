package com.s.terminaldata;

import com.gardatia.tags.TreeNode;
import com.s.store.TagStore;

/** The terminal's configured data objects. */
public final class TerminalDataManager {
    private final TagStore data;

    public TerminalDataManager(TagStore data) {
        this.data = data;
    }

    public TreeNode getTag(int tag) {
        return data.get(tag);
    }
}
