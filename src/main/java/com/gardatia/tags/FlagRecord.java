package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/** Kernel Configuration (DF811B), byte 1. */
public class FlagRecord extends com.zalratec.tags.ConfigTag {
    public FlagRecord(NodeInfo info, Payload value) {
        super(info, value);
    }

    /** Bit 7 clear: EMV mode contactless transactions are supported. */
    public boolean isFlagSevenCleared() {
        return !bit(0, 7);
    }

    /** Bit 8 clear: mag-stripe mode contactless transactions are supported. */
    public boolean supportsMagstripe() {
        return !bit(0, 8);
    }

    /** Bit 6: on-device cardholder verification supported. */
    public boolean isOnDeviceCvmEnabled() {
        return bit(0, 6);
    }

    /** Bit 6, as the GENERATE AC step asks for it. */
    public boolean isSdkEnabled() {
        return isOnDeviceCvmEnabled();
    }

    /** Bit 5: relay resistance protocol supported. */
    public boolean isRelayResistanceEnabled() {
        return bit(0, 5);
    }
}
