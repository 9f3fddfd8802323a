package com.s.ej;

/**
 * Loop state of the obfuscator's character decoders: the position, the character at it and the
 * rotation applied to the result.
 */
public final class LoopState {
    public int index;
    public char current;
    public int shift;
}
