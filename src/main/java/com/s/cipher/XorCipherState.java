package com.s.cipher;

<<<<<<< HEAD
/**
 * Shared state of the obfuscator's position-XOR decoder; callers hold lock while they use it.
 */
public final class XorCipherState {
    public static final Object lock = new Object();
    public static int index;

    private XorCipherState() {
    }
=======
/** Shared working state of ConnectionConfig's XOR decoder. */
public class XorCipherState {
    public static final Object lock = new Object();
    public static int index;
>>>>>>> main
}
