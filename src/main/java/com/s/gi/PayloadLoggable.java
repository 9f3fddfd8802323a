/*
 * Wraps a Payload for logging, and separately caches the JVM's maximum heap size in static fields
 * shared by all callers.
 */
package com.s.gi;

import com.s.tokens.InternedKey;
import com.s.loggable.Loggable;
import com.s.ep.Payload;

import java.util.Objects;

public final class PayloadLoggable implements Loggable {
    public static int memoryLimit;
    public static int callCount;
    /**
     * Each instance builds its own key from its class's simple name.
     */
    private InternedKey logger = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
    public Payload payload;

    public PayloadLoggable() {
    }

    public PayloadLoggable(Payload payload) {
        this.payload = payload;
    }

    @Override
    public final void log() {
        Payload current = this.payload;
        Objects.nonNull(current);
        // With no payload set, log() does nothing.
        if (current != null) {
            this.payload.format();
        }
    }

    public static int cachedMaxMemory() {
        // maxMemory is re-read whenever callCount is a multiple of 9605317, the first call at zero
        // included; every other call returns the stored value.
        int remainder = callCount % 9605317;
        callCount++;
        return remainder != 0 ? memoryLimit : (memoryLimit = (int) Runtime.getRuntime().maxMemory());
    }
}
