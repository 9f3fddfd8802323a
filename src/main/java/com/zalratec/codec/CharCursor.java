package com.zalratec.codec;

/** Position of KernelOutcomeHandler's decoder in its text. */
public final class CharCursor {
    public int position;
}
