package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.error.ErrorIndication;
import com.s.outcome.Cvm;
import com.s.status.CvmStatus;
import com.s.tags.NodeInfo;
import com.zalratec.outcome.CvmOutcome;
import com.zalratec.outcome.OutcomeStatus;

/**
 * Outcome Parameter Set (DF8129), 8 bytes: status, start, online response data, CVM, flags (UI
 * request on outcome 80, UI request on restart 40, data record 20, discretionary data 10,
 * receipt 08), alternate interface, field off request, removal timeout. The kernel's checks set
 * it under several vocabularies; each setter writes the same byte.
 */
public class OutcomeParameters2 extends TreeNode {
    private static final byte NA = (byte) 0xF0;

    /** Where the error codes given with the outcome go. */
    private ErrorIndication errorIndication;

    public OutcomeParameters2(NodeInfo info, Payload value) {
        super(info, value);
        if (value.length() < 8) {
            reset();
        }
    }

    /** Links the Error Indication that {@link #setErrorCode} fills. */
    public void attach(ErrorIndication errorIndication) {
        this.errorIndication = errorIndication;
    }

    /** Status, start, online response data, CVM N/A; no flags; field off request N/A. */
    public void reset() {
        getPayload().clear();
        getPayload().append(new byte[]{NA, NA, NA, NA, 0, NA, (byte) 0xFF, 0});
    }

    public OutcomeStatus getStatus() {
        return OutcomeStatus.of(byteValue(0));
    }

    public boolean isStatusSet() {
        return byteValue(0) != NA;
    }

    public CvmStatus getDataRecord() {
        return CvmStatus.of(byteValue(3));
    }

    public Cvm getCvm() {
        return Cvm.of(byteValue(3));
    }

    public void setStatus(OutcomeStatus status) { setByte(0, status.code); }

    public void set(OutcomeStatus status) { setByte(0, status.code); }

    public void setOutcomeStatus(OutcomeStatus status) { setByte(0, status.code); }

    public void set(com.zaldanix.messages.MessageId status) { setByte(0, status.code); }

    public void setStart(com.s.outcome.StartPoint start) { setByte(1, start.code); }

    public void set(com.s.outcome.StartPoint start) { setByte(1, start.code); }

    public void set(com.zaldanix.messages.Outcome start) { setByte(1, start.code); }

    public void setCvm(CvmOutcome cvm) { setByte(3, cvm.code); }

    public void setMode(com.s.model.CvmMode cvm) { setByte(3, cvm.code); }

    /** Byte 5 bit 4: a receipt is to be printed (the cardholder signs it). */
    public void enableSignature(boolean required) { setBit(4, 4, required); }

    public void setUiRequestOnOutcomePresent(boolean present) { setBit(4, 8, present); }

    public void setUiRequestOnRestartPresent(boolean present) { setBit(4, 7, present); }

    /** Byte 5 bit 5: discretionary data comes with the outcome. */
    public void setDiscretionaryDataPresent(boolean present) { setBit(4, 5, present); }

    /** The UI request goes with the outcome. */
    public void setUserInterfaceRequest(UiRequestData request) { setUiRequestOnOutcomePresent(request != null); }

    /** Field off request (byte 7): hold time in units of 100 ms, FF for none. */
    public void set(byte fieldOffRequest) { setByte(6, fieldOffRequest); }

    public void setIndicator(byte fieldOffRequest) { set(fieldOffRequest); }

    public void setErrorCode(com.s.model.ErrorCode code) {
        errorIndication.setL2(code.code);
    }
}
