/*
 * Interface for sources that can be reset and hand out jobs for a given delay. DefaultImpls
 * applies default arguments to getJob and keeps a total-memory reading in static fields.
 */
package com.s.jobs;

public interface JobSource {
    void reset();
    <R> Job<R> getJob(long delayMs);
    final class DefaultImpls {
        public static int cachedTotalMemory;
        public static int callCount;

        /**
         * Bit 0 of mask marks delayMs as omitted, so mask 1 calls getJob(0) whatever delay was
         * passed. A non-null reserved argument is rejected.
         */
        public static Job createJobWithDefaults(JobSource source, long delayMs, int mask, Object reserved) {
            if (reserved != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJob");
            }
            if ((mask & 1) != 0) {
                delayMs = 0L;
            }
            return source.getJob(delayMs);
        }

        // Re-reads the total memory only once every 9734974 calls
        public static int totalMemory() {
            int i = callCount % 9734974;
            callCount++;
            if (i != 0) {
                return cachedTotalMemory;
            }
            return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
        }
    }
}
