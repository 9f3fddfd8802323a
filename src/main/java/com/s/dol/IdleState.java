package com.s.dol;

public final class IdleState {

    com.s.ids.StateId stateId;

    private final String name;

    public static int callCount;

    public static int cachedFreeMemory;

    // Re-reads the free memory only on every 6993334th call, otherwise returns the cached value.
    public static int sampleFreeMemory() {
        int i = callCount % 6993334;
        callCount++;
        if (i != 0) {
            return cachedFreeMemory;
        }
        int freeMemory = (int) Runtime.getRuntime().freeMemory();
        cachedFreeMemory = freeMemory;
        return freeMemory;
    }

    public IdleState() {
        name = "IDLE_STATE";
        stateId = new com.s.ids.StateId(com.s.ids.IdGenerator.next(), "IDLE_STATE");
    }
}
