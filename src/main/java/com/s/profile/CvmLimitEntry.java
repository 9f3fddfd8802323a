package com.s.profile;

import com.s.config.ConfigEntry;
import com.s.model.CvmMethod;

/** Whether a CVM method needs a CVM Required Limit (DF8126): every method but "no CVM" does. */
public final class CvmLimitEntry implements ConfigEntry {
    public final CvmMethod cvmMethod;

    public CvmLimitEntry(CvmMethod cvmMethod) {
        this.cvmMethod = cvmMethod;
    }

    public boolean requiresLimit() {
        return cvmMethod != CvmMethod.NO_CVM;
    }
}
