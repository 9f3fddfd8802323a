package com.s.reporting;

import com.gardatia.tags.TreeNode;

/** Gives the data object of a tag for a report. */
@FunctionalInterface
public interface TagProvider {
    TreeNode getTag(int tag);
}
