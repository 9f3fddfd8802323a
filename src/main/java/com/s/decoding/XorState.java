package com.s.decoding;

/** Shared working state of DefaultEndpointProvider's XOR decoder. */
public class XorState {
    public static final Object lock = new Object();
    public static int index;
}
