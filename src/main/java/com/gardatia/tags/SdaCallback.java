package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/**
 * Terminal Verification Results (95), 5 bytes, as the kernel's checks set and read them: byte 1
 * holds the offline data authentication results, byte 3 the cardholder verification results,
 * byte 5 the relay resistance results.
 */
public class SdaCallback extends com.zalratec.tags.SdaStatusTag {
    public SdaCallback(NodeInfo info, Payload value) {
        super(info, value);
        if (value.length() < 5) {
            setByte(4, (byte) 0);
        }
    }

    /** Byte 1 bit 6: ICC data missing. */
    public void markIccDataMissing() {
        setBit(0, 6, true);
    }

    /** Byte 1 bit 3: CDA failed. */
    public void setCdaFailed() {
        setBit(0, 3, true);
    }

    /** Byte 1 bit 8 clear: offline data authentication is performed, combined with the AC. */
    public boolean isCdaFlagSet() {
        return !bit(0, 8);
    }

    /** Byte 3 bit 8: cardholder verification was not successful. */
    public void onCvmFailed() {
        setBit(2, 8, true);
    }

    /** Byte 3 bit 7: unrecognised CVM. */
    public void onNotApplicable() {
        setBit(2, 7, true);
    }

    /** Byte 3 bit 3: online PIN entered. */
    public void onOnlinePin() {
        setBit(2, 3, true);
    }

    /** Cardholder verification was not successful, so the card is asked to verify on the device. */
    public boolean isOnDeviceCvmFlagSet() {
        return bit(2, 8);
    }

    /** Byte 5 bits 2-1 = 01: relay resistance protocol not performed. */
    public void setRrpNotPerformed() {
        setByte(4, (byte) (byteValue(4) & ~0x03 | 0x01));
    }

    /** Byte 5 bits 2-1 = 10: relay resistance protocol performed. */
    public void setRrpPerformed() {
        setByte(4, (byte) (byteValue(4) & ~0x03 | 0x02));
    }

    /** Byte 5 bit 3: relay resistance time limits exceeded. */
    public void setRrpTimeLimitsExceeded() {
        setBit(4, 3, true);
    }

    /** Byte 5 bit 4: relay resistance threshold exceeded. */
    public void setRrpThresholdExceeded() {
        setBit(4, 4, true);
    }
}
