package com.s.cipher;

/**
<<<<<<< HEAD
 * Shared state of the obfuscator's pair-substitution decoders (a character grid read by rows and
 * columns); callers hold lock while they use it.
 */
public final class CipherState {
=======
 * Shared working state of the pairwise string decoders (KeyHolder, ResourceStrings) and the
 * table decoders (AppSelectionStep, ParameterOutcomeHandler); callers lock {@link #lock}.
 */
public class CipherState {
>>>>>>> main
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
