package com.s.error;

import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/**
 * Error Indication (DF8115), 6 bytes: L1 error, L2 error, L3 error, SW12 (2), message on error.
 * All zero (message FF) means no error.
 */
public class ErrorIndication extends TreeNode {
    public ErrorIndication(NodeInfo info, Payload value) {
        super(info, value);
        if (value.length() < 6) {
            reset();
        }
    }

    public void reset() {
        getPayload().clear();
        getPayload().append(new byte[]{0, 0, 0, 0, 0, (byte) 0xFF});
    }

    public void setL1(byte code) { setByte(0, code); }

    public void setL2(byte code) { setByte(1, code); }

    public void setL3(byte code) { setByte(2, code); }

    public void setStatusWord(short sw12) {
        setByte(3, (byte) (sw12 >> 8));
        setByte(4, (byte) sw12);
    }

    public void setStatusWords(short sw12) { setStatusWord(sw12); }

    public void setError(com.s.codes.MessageAlign l2) { setL2(l2.code); }

    public void setL1Error(com.s.outcome.L1Error l1) { setL1(l1.code); }

    public byte getL1() { return byteValue(0); }

    public byte getL2() { return byteValue(1); }

    public byte getL3() { return byteValue(2); }

    /** The three levels and the status word, for the log. */
    public String describe() {
        return "L1=" + com.s.status.L1Status.of(getL1()).getDescription()
                + " L2=" + com.s.status.L2Status.of(getL2()).getDescription()
                + " L3=" + com.s.status.Tier.of(getL3()).getDescription()
                + " SW12=" + getPayload().slice(3, 5).toHex();
    }
}
