package com.s.profile;

import com.s.config.ConfigEntry;
import com.s.model.CvmMethod;

/** The entry of a profile for the CVM Required Limit (DF8126) of a CVM method. */
public final class CvmLimitEntry implements ConfigEntry {
    public final CvmMethod cvmMethod;

    public CvmLimitEntry(CvmMethod cvmMethod) {
        this.cvmMethod = cvmMethod;
    }
}
