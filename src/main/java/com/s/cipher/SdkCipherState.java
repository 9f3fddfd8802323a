package com.s.cipher;

<<<<<<< HEAD
/**
 * Shared state of the obfuscator's multiply-with-carry decoder; callers hold lock while they use it.
 */
public final class SdkCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char value;

    private SdkCipherState() {
    }
=======
/** Shared working state of ServiceConfig's mixing decoder: the char index and the last mixed value. */
public class SdkCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char value;
>>>>>>> main
}
