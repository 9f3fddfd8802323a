package com.zalratec.session;

import com.gardatia.tags.TreeNode;

/** The terminal's side of a session: it takes the PPSE answer the mobile POS read. */
public interface TerminalSession {
    void onPpseResponse(TreeNode ppse);
}
