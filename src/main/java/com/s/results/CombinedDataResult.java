package com.s.results;

/** The ICC Dynamic Data of a combined DDA/AC generation (CDA). */
public final class CombinedDataResult extends DynamicDataResult {
    public CombinedDataResult(byte[] iccDynamicData) {
        super(iccDynamicData);
    }
}
