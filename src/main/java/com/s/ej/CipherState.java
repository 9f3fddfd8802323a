package com.s.ej;

/** Working state of the seeded string decoders (SharedPreferenceStorage, AudioTonePlayer): the seed and the char index. */
public class CipherState {
    public int seed;
    public int index;
}
