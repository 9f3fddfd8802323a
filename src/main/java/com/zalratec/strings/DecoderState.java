package com.zalratec.strings;

/** Shared working state of ReadRecordIdentifiers' delta-chain decoder. */
public final class DecoderState {
    public static final Object LOCK = new Object();
    public static int index;
    public static char current;
    public static char previous;
    public static int position;
}
