package com.s.profile;

import com.s.config.ConfigEntry;
import com.s.model.CvmMethod;

/**
 * The CVM Capability - CVM Required (DF8118) that a CVM method gives: online PIN (40),
 * signature (20), both (60), or no CVM (08) when the card verifies on the device or none is asked.
 */
public final class CvmCapabilityEntry implements ConfigEntry {
    public final CvmMethod cvmMethod;

    public CvmCapabilityEntry(CvmMethod cvmMethod) {
        this.cvmMethod = cvmMethod;
    }

    public byte capability() {
        switch (cvmMethod) {
            case ONLINE_PIN:
                return 0x40;
            case SIGNATURE:
                return 0x20;
            case ONLINE_PIN_AND_SIGNATURE:
                return 0x60;
            default:
                return 0x08;
        }
    }
}
