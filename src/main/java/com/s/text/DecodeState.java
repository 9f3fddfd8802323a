package com.s.text;

/** Shared working state of KernelIdentifiers' delta-chain decoder. */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int position;
    public static char current;
    public static char previous;
    public static int count;
}
