package com.s.profile;

import com.s.config.ConfigEntry;
import com.s.model.CvmMethod;

/** The entry of a profile for the CVM Capability - CVM Required (DF8118) of a CVM method. */
public final class CvmCapabilityEntry implements ConfigEntry {
    public final CvmMethod cvmMethod;

    public CvmCapabilityEntry(CvmMethod cvmMethod) {
        this.cvmMethod = cvmMethod;
    }
}
