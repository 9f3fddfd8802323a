package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Cryptogram Information Data (9F27) as the outcome step reads it. */
public class CryptogramInformation extends com.zaldanix.tags.CryptogramInformationData {
    public CryptogramInformation(NodeInfo info, Payload value) {
        super(info, value);
    }

    /** The card approved offline (TC). */
    public boolean isApproved() {
        return acType() == 0x40;
    }

    /** The card asks to go online (ARQC). */
    public boolean isOnlineRequested() {
        return acType() == (byte) 0x80;
    }
}
