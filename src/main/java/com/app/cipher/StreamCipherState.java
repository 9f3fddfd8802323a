package com.app.cipher;

/** Working state of AudioTonePlayer's table decoder: the char index and the last char it put out. */
public class StreamCipherState {
    public int index;
    public char output;
}
