package com.unionpay.kernel.model;

import com.unionpay.kernel.annotation.TlvTag;
import com.unionpay.kernel.common.TlvBase;

/** A card's response: the FCI of a SELECT (template 6F) or the GPO data in format 2 (template 77). */
public class ResponseTemplate extends TlvBase {
    @TlvTag(tag = 0x6F)
    public FciTemplate fciTemplate;
    @TlvTag(tag = 0x77)
    public GpoResponseData gpoDataFormat77;

    public FciTemplate getFciTemplate() {
        return fciTemplate;
    }

    public GpoResponseData getGpoDataFormat77() {
        return gpoDataFormat77;
    }
}
