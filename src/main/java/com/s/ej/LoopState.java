package com.s.ej;

/** Working state of the shift-and-rotate string decoders: the char at index and the rotation. */
public class LoopState {
    public int index;
    public char current;
    public int shift;
}
