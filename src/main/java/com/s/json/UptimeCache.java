package com.s.json;

import android.os.SystemClock;

/**
 * Returns the uptime in milliseconds, re-read only once every 6885245 calls.
 */
public final class UptimeCache {
    public static int cachedUptimeMillis;
    public static int callCount;

    public static int getCachedUptimeMillis() {
        int counter = callCount % 6885245;
        callCount++;
        if (counter == 0) {
            cachedUptimeMillis = (int) SystemClock.uptimeMillis();
        }
        return cachedUptimeMillis;
    }
}
