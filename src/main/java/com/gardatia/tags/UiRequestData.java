package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.outcome.MessageIdentifier;
import com.s.outcome.UiStatus;
import com.s.tags.NodeInfo;

/**
 * User Interface Request Data (DF8116), 22 bytes: message identifier (1), status (1), hold time
 * in 100 ms (3, BCD), language preference (8), value qualifier (1), value (6), currency code (2).
 */
public class UiRequestData extends TreeNode {
    private static final int LENGTH = 22;

    public UiRequestData(NodeInfo info, Payload value) {
        super(info, value);
        if (value.length() < LENGTH) {
            reset();
        }
    }

    /** Back to "no message": message and status N/A, everything else zero. */
    public void reset() {
        getPayload().clear();
        getPayload().append(new byte[LENGTH]);
        setByte(0, MessageIdentifier.NA.code);
        setByte(1, UiStatus.NA.code);
    }

    public void setMessage(MessageIdentifier message) {
        setByte(0, message == null ? MessageIdentifier.NA.code : message.code);
    }

    public MessageIdentifier getMessage() {
        return MessageIdentifier.of(byteValue(0));
    }

    public void setStatus(UiStatus status) {
        setByte(1, status == null ? UiStatus.NA.code : status.code);
    }

    /** The hold time, 3 bytes BCD in units of 100 ms. */
    public void setHoldTime(Payload holdTime) {
        copy(holdTime, 2, 3);
    }

    /** Data given to the request is its hold time. */
    public void setData(Payload holdTime) {
        setHoldTime(holdTime);
    }

    public void setLanguagePreference(Payload languages) {
        copy(languages, 5, 8);
    }

    public Payload getLanguagePreference() {
        return getPayload().slice(5, 13);
    }

    /** The value to show (6 bytes BCD, such as a balance), right-aligned. */
    public void setValue(Payload value) {
        copy(value, 14, 6);
    }

    /** Copies up to size bytes of source right-aligned into the field at offset; null leaves zeroes. */
    private void copy(Payload source, int offset, int size) {
        byte[] field = new byte[size];
        if (source != null) {
            byte[] bytes = source.bytes();
            int length = Math.min(size, bytes.length);
            System.arraycopy(bytes, bytes.length - length, field, size - length, length);
        }
        getPayload().put(offset, field, 0, size);
    }
}
