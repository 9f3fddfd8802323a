package com.unionpay.kernel.apdu;

import com.unionpay.kernel.constant.ErrorCode;
import com.unionpay.kernel.exception.ApduException;

import java.util.Arrays;

/** A response APDU: the data, then the two status bytes. */
public class ResponseApdu {
    /** The response as the card sent it. */
    public final byte[] raw;
    private final byte[] data;

    public ResponseApdu(byte[] raw) throws ApduException {
        if (raw == null || raw.length < 2) {
            throw new ApduException(ErrorCode.NO_RESPONSE);
        }
        this.raw = raw;
        this.data = Arrays.copyOf(raw, raw.length - 2);
    }

    /** The data without the status bytes; the same array on each call, so that a caller can wipe it. */
    public byte[] getData() {
        return data;
    }

    public byte[] getSw() {
        return Arrays.copyOfRange(raw, raw.length - 2, raw.length);
    }

    /** The status bytes as one number, e.g. 0x9000. */
    public int getStatusWord() {
        return (raw[raw.length - 2] & 0xFF) << 8 | (raw[raw.length - 1] & 0xFF);
    }
}
