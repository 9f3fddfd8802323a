/*
 * Named class byte values 0x00, 0x80 and 0x84, each kept as an unsigned int code.
 */
package com.s.en;

public enum ApduClass {
    CLA_00(0),
    CLA_80(128),
    CLA_84(132);

    public final int code;

    ApduClass(int i) {
        this.code = i;
    }
}
