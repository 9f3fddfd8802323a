package com.s.cipher;

/**
 * Shared working state of the pairwise string decoders (KeyHolder, ResourceStrings) and the
 * table decoders (AppSelectionStep, ParameterOutcomeHandler); callers lock {@link #lock}.
 */
public class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static char value;
}
