package com.zaldanix.payload;

import com.gardatia.response.ApduResponse2;

/** A card response carried by a message. */
public final class ApduPayload {
    public final ApduResponse2 response;

    public ApduPayload(ApduResponse2 response) {
        this.response = response;
    }
}
