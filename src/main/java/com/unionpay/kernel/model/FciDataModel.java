package com.unionpay.kernel.model;

import com.unionpay.kernel.annotation.TlvTag;
import com.unionpay.kernel.common.TlvBase;

/** The FCI proprietary template (A5); the kernel needs its PDOL. */
public class FciDataModel extends TlvBase {
    @TlvTag(tag = (short) 0x9F38)
    public byte[] pDol;

    public byte[] getpDol() {
        return pDol;
    }
}
