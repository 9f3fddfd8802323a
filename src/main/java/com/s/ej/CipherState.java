package com.s.ej;

/**
 * State of the obfuscator's stream decoder: its seed, its position and the last key character.
 */
public final class CipherState {
    public int seed;
    public int index;
    public char output;
}
