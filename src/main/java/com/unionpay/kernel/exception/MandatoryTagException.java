package com.unionpay.kernel.exception;

import com.unionpay.kernel.constant.ErrorCode;

/** Decoded data that lacks a tag its model marks mandatory. */
public class MandatoryTagException extends KernelException implements TlvError {
    public MandatoryTagException(ErrorCode errorCode) {
        super(errorCode);
    }
}
