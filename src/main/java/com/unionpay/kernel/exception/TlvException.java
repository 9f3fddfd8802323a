package com.unionpay.kernel.exception;

import com.unionpay.kernel.constant.ErrorCode;

/** Malformed TLV data: a length that overruns its data, or a repeated tag. */
public class TlvException extends KernelException implements TlvError {
    public TlvException(ErrorCode errorCode) {
        super(errorCode);
    }
}
