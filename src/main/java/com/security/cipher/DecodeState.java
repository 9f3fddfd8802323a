package com.security.cipher;

/** Working state of the TTP kernel's delta string decoder: read position, chars done, last two chars. */
public class DecodeState {
    public int position;
    public int count;
    public char current;
    public char previous;
}
