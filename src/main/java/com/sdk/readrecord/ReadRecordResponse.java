/*
 * Holds an APDU response's ReadRecordData content or its ReadRecordError. Success and
 * execution-failure checks are delegated to ApduResponse.Checks, and toString is built by
 * ByteAppendableKt.describe. A static helper caches a process start time shared by all callers.
 */
package com.sdk.readrecord;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError;
import com.s.ds.ByteAppendable;
import com.sdk.util.ByteAppendableKt;

public final class ReadRecordResponse implements ApduResponse, ByteAppendable {
    public static int counter = 0;
    public static int cachedValue = 0;

    public ReadRecordData content;
    private ReadRecordError error;

    public final ReadRecordData getRecordData() {
        return content;
    }

    @Override
    public final Object getContent() {
        return getRecordData();
    }

    @Override
    public final ApduError getError() {
        return error;
    }

    @Override
    public final boolean isSuccessful() {
        return ApduResponse.Checks.isSuccessful(this);
    }

    @Override
    public final boolean isExecutionFailed() {
        return ApduResponse.Checks.isExecutionFailed(this);
    }

    @Override
    public final void setContent(Object content) {
        // The cast rejects anything but ReadRecordData with ClassCastException; null passes
        // through.
        this.content = (ReadRecordData) content;
    }

    @Override
    public final void setError(ApduError error) {
        this.error = (ReadRecordError) error;
    }

    @Override
    public final String toString() {
        return ByteAppendableKt.describe(this);
    }

    @Override
    public final void clear() {
        // Record data is cleared only on success; a failed response's content is left untouched.
        if (isSuccessful())
            getRecordData().clear();
    }

    // Refreshes the cached process start time once every 8471208 calls.
    public static int nextValue() {
        int mod = (counter % 8471208);
        counter++;
        // The first call (counter 0) reads the process start time, narrowed from long to int, and
        // caches it; the next 8471207 calls return that cache. Both fields are static, so the
        // count is shared by every caller.
        return mod == 0 ? (cachedValue = (int) android.os.Process.getStartElapsedRealtime()) : cachedValue;
    }
}
