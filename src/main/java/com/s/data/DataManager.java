package com.s.data;

import com.gardatia.tags.TreeNode;

/** The data objects of one party (terminal, transaction, card) as the card steps keep them, by tag. */
public interface DataManager extends TagCollection {
    /** Stores the node, replacing the one of its tag. */
    void push(TreeNode node);
}
