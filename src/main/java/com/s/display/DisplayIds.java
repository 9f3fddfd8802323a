/*
 * Holds two state identifiers, each numbered from the shared IdGenerator when an instance is
 * built, and a static sampler that reads the runtime's total memory once and then returns the
 * cached figure until the call counter comes round again.
 */
package com.s.display;

public final class DisplayIds {

    final com.s.ids.StateId messageId = new com.s.ids.StateId(com.s.ids.IdGenerator.next(), "DISPLAY_MESSAGE_ID");

    final com.s.ids.StateId outcomeId = new com.s.ids.StateId(com.s.ids.IdGenerator.next(), "DISPLAY_OUTCOME_ID");

    public static int callCount;

    public static int cachedTotalMemory;

    // Re-reads the total memory only on every 7179348th call, otherwise returns the cached value.
    public static int sampleTotalMemory() {
        int i = callCount % 7179348;
        callCount++;
        if (i != 0) {
            return cachedTotalMemory;
        }
        // The long byte count is narrowed to int, which keeps only its low 32 bits.
        int totalMemory = (int) Runtime.getRuntime().totalMemory();
        cachedTotalMemory = totalMemory;
        return totalMemory;
    }
}
