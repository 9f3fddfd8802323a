/*
 * Process-wide mutable static CLA, SW1 and SW2 bytes, each starting at zero.
 */
package com.s.en;

public final class Status {
    public static byte claByte = 0;
    public static byte sw1Byte = 0;
    public static byte sw2Byte = 0;
}
