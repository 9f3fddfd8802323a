package com.s.cipher;

<<<<<<< HEAD
/**
 * Shared state of the obfuscator's shift-and-rotate decoder; callers hold lock while they use it.
 */
public final class ShiftCipherState {
=======
/** Shared working state of LabelConfig's shift-and-rotate decoder. */
public class ShiftCipherState {
>>>>>>> main
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;
<<<<<<< HEAD

    private ShiftCipherState() {
    }
=======
>>>>>>> main
}
