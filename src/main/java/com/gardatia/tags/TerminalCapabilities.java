package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** ODA status (FF000013), as the CDA checks read it: bit 8 set when CDA is to be performed. */
public class TerminalCapabilities extends com.zalratec.tags.FlagTag {
    public TerminalCapabilities(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isCdaToBePerformed() {
        return isEnabled();
    }

    public boolean isCdaEnabled() {
        return isEnabled();
    }
}
