package com.unionpay.kernel.exception;

import com.unionpay.kernel.constant.ErrorCode;

/** A tag or length field that the TLV parser cannot read. */
public class ParseException2 extends KernelException implements TlvError {
    public ParseException2(ErrorCode errorCode) {
        super(errorCode);
    }
}
