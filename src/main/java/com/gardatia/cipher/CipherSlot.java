package com.gardatia.cipher;

/**
 * Shared state of the tag table's name decoder; callers hold lock while they use it.
 */
public final class CipherSlot {
    public static final Object lock = new Object();
    public static int seed;
    public static int index;

    private CipherSlot() {
    }
}
