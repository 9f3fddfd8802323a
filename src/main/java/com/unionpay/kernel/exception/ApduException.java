package com.unionpay.kernel.exception;

import com.unionpay.kernel.constant.ErrorCode;

/** A card exchange that gave no usable response. */
public class ApduException extends KernelException {
    public ApduException(ErrorCode errorCode) {
        super(errorCode);
    }
}
