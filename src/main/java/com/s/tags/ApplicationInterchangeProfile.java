package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Application Interchange Profile (82) as the GENERATE AC step reads it. */
public class ApplicationInterchangeProfile extends com.zalratec.tags.ApplicationInterchangeProfile {
    public ApplicationInterchangeProfile(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isOnDeviceCvmSupported() {
        return supportsOnDeviceCvm();
    }
}
