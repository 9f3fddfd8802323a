package com.zalratec.payloads;

import com.gardatia.tags.AidProfile;

/** What the kernel hands on at its end: its outcome's data objects, or that it was aborted. */
public final class KernelPayload {
    public final boolean aborted;
    public final AidProfile tlvData;

    public KernelPayload(boolean aborted, AidProfile tlvData) {
        this.aborted = aborted;
        this.tlvData = tlvData;
    }
}
