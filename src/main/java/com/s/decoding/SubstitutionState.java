package com.s.decoding;

/** Shared working state of DefaultEndpointProvider's substitution decoder. */
public class SubstitutionState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;
}
