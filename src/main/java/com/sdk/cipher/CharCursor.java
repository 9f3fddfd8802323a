package com.sdk.cipher;

/** Working state of SimulatedTtpService's string decoder: the char pair it is at. */
public class CharCursor {
    public int position;
}
