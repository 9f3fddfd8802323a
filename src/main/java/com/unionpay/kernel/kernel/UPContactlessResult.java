package com.unionpay.kernel.kernel;

import com.unionpay.kernel.constant.ErrorCode;

import java.util.HashMap;

/** What the kernel hands back to the host: outcome, CVM, card data, error and the last exchange. */
public class UPContactlessResult {
    private Outcome outcome;
    private CVMData cvmData;
    private HashMap<String, byte[]> data;
    private ErrorCode errorCodeMsg;
    private byte[] lastAPDUCommand;
    private byte[] lastAPDUResponse;
    private byte[] lastSW;

    public Outcome getOutcome() {
        return outcome;
    }

    public void setOutcome(Outcome outcome) {
        this.outcome = outcome;
    }

    public CVMData getCvmData() {
        return cvmData;
    }

    public void setCvmData(CVMData cvmData) {
        this.cvmData = cvmData;
    }

    /** The card data, hex tag to value. */
    public HashMap<String, byte[]> getData() {
        return data;
    }

    public void setData(HashMap<String, byte[]> data) {
        this.data = data;
    }

    public ErrorCode getErrorCodeMsg() {
        return errorCodeMsg;
    }

    public void setErrorCodeMsg(ErrorCode errorCodeMsg) {
        this.errorCodeMsg = errorCodeMsg;
    }

    public byte[] getLastAPDUCommand() {
        return lastAPDUCommand;
    }

    public void setLastAPDUCommand(byte[] lastAPDUCommand) {
        this.lastAPDUCommand = lastAPDUCommand;
    }

    public byte[] getLastAPDUResponse() {
        return lastAPDUResponse;
    }

    public void setLastAPDUResponse(byte[] lastAPDUResponse) {
        this.lastAPDUResponse = lastAPDUResponse;
    }

    public byte[] getLastSW() {
        return lastSW;
    }

    public void setLastSW(byte[] lastSW) {
        this.lastSW = lastSW;
    }
}
