package com.zalratec.tags;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Terminal Type (9F35); types 14, 15 and 16 are the ATMs (unattended, financial institution). */
public class TerminalType extends TreeNode {
    public TerminalType(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isAtmOnlineOnly() { return byteValue(0) == 0x14; }

    public boolean isAtmOfflineWithOnline() { return byteValue(0) == 0x15; }

    public boolean isAtmOfflineOnly() { return byteValue(0) == 0x16; }
}
