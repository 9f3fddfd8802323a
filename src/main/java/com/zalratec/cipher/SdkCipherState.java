package com.zalratec.cipher;

/** Shared working state of EncodedStrings' decoder. */
public final class SdkCipherState {
    public static final Object monitor = new Object();
    public static int position;
    public static char scratch;
}
