/*
 * Holds the result of an APDU exchange: a DataContent payload and an optional ApduError. Success
 * means no error and some content. The failure check is handed to ApduResponse.Checks and the
 * string form to ResponseFormatter. The static counters give a cheap timestamp that reads the
 * clock only now and then and shares its state across all instances.
 */
package com.sdk.response;

import android.os.SystemClock;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.s.ds.ByteAppendable;
import com.sdk.format.ResponseFormatter;

public final class DataResponse implements ApduResponse, ByteAppendable {
    public static int callCount;
    public static int cachedTime;
    private ApduError error;
    public DataContent content;


    @Override
    public final Object getContent() { return getDataContent(); }
    @Override
    public final boolean isExecutionFailed() { return ApduResponse.Checks.isExecutionFailed(this); }
    @Override
    public final void setContent(Object content) { this.content = (DataContent) content; }

    public final DataContent getDataContent() { return content; }

    @Override
    public final ApduError getError() { return error; }
    @Override
    public final void setError(ApduError   error) { this.error = error; }

    @Override
    public final String toString() { return ResponseFormatter.format(this); }

    @Override
    public final boolean isSuccessful() {
        DataResponse as = this;
        // Content alone is not enough: a response with no error but null content still reports
        // false.
        return (as.getError() == null && as.content != null);
    }
    @Override
    public final void clear() {
        DataResponse as = this;
        // When content is null nothing is cleared, so clear() on an empty response does nothing.
        if (as.content != null) {
            as.getDataContent().clear();
        }
    }

    // Refreshes the cached time on the first call and then once every 7657751 calls.
    public static int getTimestamp() {
        // The phase is taken before the increment, so the first call (callCount 0) reads the
        // clock, and the next 7657750 calls return the cached value.
        int phase = callCount % 7657751;
        callCount++;
        if (phase != 0) {
            return cachedTime;
        }
        // The cast keeps only the low 32 bits of the millisecond count, so the value wraps once
        // uptime passes about 24.8 days.
        return cachedTime = (int) SystemClock.elapsedRealtime();
    }
}
