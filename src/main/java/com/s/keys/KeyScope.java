package com.s.keys;

/**
 * The scope that names the kernel's keys.
 */
public final class KeyScope {
    private static final KeyScope CURRENT = new KeyScope();

    private KeyScope() {
    }

    public static KeyScope current() {
        return CURRENT;
    }
}
