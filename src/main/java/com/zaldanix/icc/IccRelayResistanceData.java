package com.zaldanix.icc;

import java.util.Arrays;

/**
 * The relay resistance values of one EXCHANGE RELAY RESISTANCE DATA exchange: the entropy the
 * terminal sent, and from the card's response (tag 80 value) its entropy (4 bytes), its min and
 * max processing times and its estimated transmission time (2 bytes each).
 */
public final class IccRelayResistanceData {
    private final byte[] terminalEntropy;
    private final byte[] response;

    public IccRelayResistanceData(byte[] terminalEntropy, byte[] response) {
        if (response.length < 10) {
            throw new IllegalArgumentException("Relay resistance response too short: " + response.length);
        }
        this.terminalEntropy = terminalEntropy;
        this.response = response;
    }

    public byte[] terminalEntropy() {
        return terminalEntropy;
    }

    public byte[] deviceEntropy() {
        return Arrays.copyOfRange(response, 0, 4);
    }

    public byte[] minProcessingTime() {
        return Arrays.copyOfRange(response, 4, 6);
    }

    public byte[] maxProcessingTime() {
        return Arrays.copyOfRange(response, 6, 8);
    }

    public byte[] estimatedTransmissionTime() {
        return Arrays.copyOfRange(response, 8, 10);
    }
}
