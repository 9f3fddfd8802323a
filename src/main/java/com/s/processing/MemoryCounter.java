/*
 * Copies the aidProfile from an SdkConfig payload into ProcessState and advances only when
 * aidProfiles is already set; nextSequence returns a cached maximum-memory value.
 */
package com.s.processing;

import com.s.callback.StepCallback;
import com.s.flow.ProcessState;
import com.s.handler.StepHandler;
import com.s.message.Message;
import com.s.gi.SdkConfig;
import com.s.session.StepContext;

public final class MemoryCounter implements StepHandler {
    public static int counter;
    public static int sequence;

    @Override
    public final void handle(Message connect, StepContext terminal, StepCallback callback) {
        ProcessState builder = (ProcessState) terminal;
        SdkConfig sdkConfig = (SdkConfig) connect.getPayload();
        builder.aidProfile = sdkConfig.aidProfile;

        // When aidProfiles is null the callback is never called, so the flow does not advance from
        // this step.
        if (builder.aidProfiles != null) {
            callback.proceed(builder.finalizeParametersValues.next());
        }
    }

    // 6095835 回ごとに最大メモリ量を読み直す
    public static int nextSequence() {
        // The first call (counter 0) reads maxMemory; the next 6095834 calls return the cached
        // value, and the int cast truncates large values.
        return counter++ % 6095835 != 0 ? MemoryCounter.sequence : (MemoryCounter.sequence = ((int) Runtime.getRuntime().maxMemory()));
    }
}
