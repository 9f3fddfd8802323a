package com.s.record;

/** A recovered record split into its segments: its first two bytes and its last. */
public interface RecordLayout {
    byte[] getLeadByte();

    byte[] getSecondByte();

    byte[] getLastByte();
}
