package com.s.gi;

import com.gardatia.tags.AidProfile;

/** The configuration the host hands the kernel: the application's parameters, or an outcome's data objects. */
public final class SdkConfig {
    public final AidProfile aidProfile;
    public final AidProfile tags;

    public SdkConfig(AidProfile aidProfile, AidProfile tags) {
        this.aidProfile = aidProfile;
        this.tags = tags;
    }
}
