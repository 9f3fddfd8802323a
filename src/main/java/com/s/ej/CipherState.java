package com.s.ej;

<<<<<<< HEAD
/**
 * State of the obfuscator's stream decoder: its seed, its position and the last key character.
 */
public final class CipherState {
    public int seed;
    public int index;
    public char output;
=======
/** Working state of the seeded string decoders (SharedPreferenceStorage, AudioTonePlayer): the seed and the char index. */
public class CipherState {
    public int seed;
    public int index;
>>>>>>> main
}
