package com.guard.cipher;

/** Working state of TlvUtils' pairwise string decoder: the pair at index and its places in the key table. */
public class CipherState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
}
