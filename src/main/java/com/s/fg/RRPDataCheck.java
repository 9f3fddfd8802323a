package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.zaldanix.data.TagStore;
import com.zaldanix.icc.IccRelayResistanceData;
import com.s.tokens.InternedKey;
import com.s.ep.Payload;

import java.util.Arrays;

/**
 * Passes only when all five relay resistance values reported by the ICC equal the reader's own
 * values byte for byte.
 */
public final class RRPDataCheck implements Assessment {
    private InternedKey logger = InternedKey.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            // version
            "3.0.6");

    private TagStore terminalTags;
    private TagStore deviceTags;
    private IccRelayResistanceData source;

    /**
     * Creates an instance of RRPDataCheck class.
     *
     * @param terminalCaps  tags holding the terminal relay resistance entropy.
     * @param readerCaps    tags holding the device relay resistance data.
     * @param terminalCurrentDate relay resistance data from the ICC.
     */
    public RRPDataCheck(TagStore terminalCaps,
                        TagStore readerCaps,
                        IccRelayResistanceData terminalCurrentDate) {
        // The parameter names do not match the roles: readerCaps holds the device values and
        // terminalCurrentDate is the ICC relay resistance data.
        this.terminalTags = terminalCaps;
        this.deviceTags = readerCaps;
        this.source = terminalCurrentDate;
    }

    /**
     * The RRP data check performs an assessment, where the data values
     * available from the ICC and terminal are compared to perform relay resistance protocol.
     *
     * @return TRUE if all values are available and look valid, else FALSE.
     */
    @Override
    public final Object performAssessment() {
        //get the relay resistance protocol data from ICC
        byte[] iccTermRelayResistanceEntropy = source.terminalEntropy();
        byte[] iccDeviceRelayResistanceEntropy = source.deviceEntropy();
        byte[] iccMinTimeForRRPProcessing = source.minProcessingTime();
        byte[] iccMaxTimeForRRPProcessing = source.maxProcessingTime();
        byte[] iccDeviceEstTimeForRRPProcessing = source.estimatedTransmissionTime();

        // Debug text only; it is not logged.
        new StringBuilder(47).append("iccTermRelayResistanceEntropy: ").append(Payload.wrap(iccTermRelayResistanceEntropy).toHexString());
        new StringBuilder(49).append("iccDeviceRelayResistanceEntropy: ").append(Payload.wrap(iccDeviceRelayResistanceEntropy).toHexString());
        new StringBuilder(44).append("iccMinTimeForRRPProcessing: ").append(Payload.wrap(iccMinTimeForRRPProcessing).toHexString());
        new StringBuilder(44).append("iccMaxTimeForRRPProcessing: ").append(Payload.wrap(iccMaxTimeForRRPProcessing).toHexString());
        new StringBuilder(50).append("iccDeviceEstTimeForRRPProcessing: ").append(Payload.wrap(iccDeviceEstTimeForRRPProcessing).toHexString());

        // The terminal entropy comes from terminalTags and the other four values from deviceTags.
        // Nothing in this method catches exceptions, so a failing lookup reaches the caller
        // instead of yielding false.
        byte[] TerminalRelayResistanceEntropy = terminalTags.find(0xDF8301).value().bytes();
        byte[] DeviceRelayResistanceEntropy = deviceTags.find(0xDF8302).value().bytes();
        byte[] MinTimeForRelayResistanceProcessing = deviceTags.find(0xDF8303).value().bytes();
        byte[] MaxTimeForRelayResistanceProcessing = deviceTags.find(0xDF8304).value().bytes();
        byte[] DeviceEstTransmissionTimeforRelayResistance = deviceTags.find(0xDF8305).value().bytes();

        new StringBuilder(36).append("TerminalRRPEntropy: ").append(Payload.wrap(TerminalRelayResistanceEntropy).toHexString());
        new StringBuilder(34).append("DeviceRrpEntropy: ").append(Payload.wrap(DeviceRelayResistanceEntropy).toHexString());
        new StringBuilder(41).append("MinTimeForRrpProcessing: ").append(Payload.wrap(MinTimeForRelayResistanceProcessing).toHexString());
        new StringBuilder(41).append("MaxTimeForRrpProcessing: ").append(Payload.wrap(MaxTimeForRelayResistanceProcessing).toHexString());
        new StringBuilder(49).append("DeviceEstTransmissionTimeForRrp: ").append(Payload.wrap(DeviceEstTransmissionTimeforRelayResistance).toHexString());

        // Arrays.equals needs equal length and content, so a value that is only a prefix fails.
        // Two null arrays count as equal. The chain stops at the first mismatch.
        boolean rrpDataConsistent = Arrays.equals(iccTermRelayResistanceEntropy, TerminalRelayResistanceEntropy)
                && Arrays.equals(iccDeviceRelayResistanceEntropy, DeviceRelayResistanceEntropy)
                && Arrays.equals(iccMinTimeForRRPProcessing, MinTimeForRelayResistanceProcessing)
                && Arrays.equals(iccMaxTimeForRRPProcessing, MaxTimeForRelayResistanceProcessing)
                && Arrays.equals(iccDeviceEstTimeForRRPProcessing, DeviceEstTransmissionTimeforRelayResistance);

        return rrpDataConsistent;
    }
}
