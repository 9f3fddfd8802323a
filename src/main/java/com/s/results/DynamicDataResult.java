package com.s.results;

import com.zaldanix.icc.IccDynamicData;
import com.zalratec.dda.DynamicDataRecord;

/** The ICC Dynamic Data recovered from the card's signed dynamic data, read field by field. */
public class DynamicDataResult extends DynamicDataRecord implements IccDynamicData {
    public DynamicDataResult(byte[] iccDynamicData) {
        super(iccDynamicData);
    }

    public byte[] getIccDynamicNumber() {
        return getPayloadBytes();
    }

    /** The Application Cryptogram. */
    public byte[] getCryptogram() {
        return getExpiry();
    }

    /** The Transaction Data Hash Code. */
    public byte[] getHashResult() {
        return getCheckBytes();
    }

    @Override
    public byte acType() {
        return getFormat();
    }
}
