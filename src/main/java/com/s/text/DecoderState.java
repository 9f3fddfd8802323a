package com.s.text;

/** Shared working state of RegistryEntries' shift-and-rotate decoder. */
public class DecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int shift;
}
