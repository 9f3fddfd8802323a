package com.s.util;

/** Working state of ProfileBuilder's string decoder. */
public final class DecryptionState {
    public int index;
}
