package com.unionpay.kernel.model;

import com.unionpay.kernel.annotation.TlvTag;
import com.unionpay.kernel.common.TlvBase;

/** The file control information template (6F) of a selected application. */
public class FciTemplate extends TlvBase {
    @TlvTag(tag = 0x84)
    public byte[] dfName;
    @TlvTag(tag = 0xA5)
    public FciDataModel dataModel;

    public byte[] getDfName() {
        return dfName;
    }

    public FciDataModel getDataModel() {
        return dataModel;
    }
}
