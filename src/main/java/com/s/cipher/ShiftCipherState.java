package com.s.cipher;

/** Shared working state of LabelConfig's shift-and-rotate decoder. */
public class ShiftCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;
}
