/*
 * Holds three immutable feature flags for a card, either all false or copied from a
 * DataEntryFeatures object through the private constructor, and bases equals, hashCode and
 * toString on those three flags alone. Separately, a static call counter and a cached uptime let
 * nextUptime read the process start uptime only on selected calls and return the stored value
 * otherwise.
 */
package com.s.carddata;

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.DataEntryFeatures;

/**
 * Optional features supported by the card.
 */
public final class OptionalFeatureData {
    /**
     * Counts nextUptime calls; its remainder modulo 6789605 decides when the cached uptime is read
     * again.
     */
    public static int callCount;
    public static int cachedStartUptime;
    public final boolean dataStorageSupported;
    public final boolean extendedLoggingSupported;
    public final boolean tearingRecoverySupported;

    private OptionalFeatureData(boolean dataStorageSupported, boolean extendedLoggingSupported,
            boolean tearingRecoverySupported) {
        this.dataStorageSupported = dataStorageSupported;
        this.extendedLoggingSupported = extendedLoggingSupported;
        this.tearingRecoverySupported = tearingRecoverySupported;
    }

    public OptionalFeatureData() {
        this(false, false, false);
    }

    public OptionalFeatureData(DataEntryFeatures dataEntryFeatures) {
        this(dataEntryFeatures.isDataStorageSupported(), dataEntryFeatures.isExtendedLoggingSupported(),
                dataEntryFeatures.isTearingRecoverySupported());
    }

    @Override
    public final String toString() {
        return "OptionalFeatureData(dataStorageSupported=" + dataStorageSupported + ", extendedLoggingSupported="
                + extendedLoggingSupported + ", tearingRecoverySupported=" + tearingRecoverySupported + ")";
    }

    @Override
    public final int hashCode() {
        int storage = dataStorageSupported ? 1 : 0;
        // Each flag maps to 1 or 0, so the result equals storage*961 + logging*31 + recovery; for
        // example all three true gives 961 + 31 + 1 = 993, and only recovery true gives 1.
        int withStorage = (storage != 0 ? 1 : storage) * 31;
        int logging = extendedLoggingSupported ? 1 : 0;
        int withLogging = (withStorage + (logging != 0 ? 1 : logging)) * 31;
        int recovery = tearingRecoverySupported ? 1 : 0;
        return withLogging + (recovery == 0 ? recovery : 1);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise only another OptionalFeatureData with all three
        // flags matching is equal, and null fails the instanceof test and yields false.
        if (this != other) {
            if (other instanceof OptionalFeatureData) {
                OptionalFeatureData that = (OptionalFeatureData) other;
                if (dataStorageSupported == that.dataStorageSupported
                        && extendedLoggingSupported == that.extendedLoggingSupported
                        && tearingRecoverySupported == that.tearingRecoverySupported) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /** Returns a cached process start uptime that is refreshed once every 6789605 calls. */
    public static int nextUptime() {
        // The remainder is taken before the increment, so the first call (count 0) reads the
        // uptime, the next 6789604 calls return the cached value, and call 6789606 reads it again.
        int i = callCount % 6789605;
        callCount++;
        if (i != 0) {
            return cachedStartUptime;
        }
        return cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
    }
}
