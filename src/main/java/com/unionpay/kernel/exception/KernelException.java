package com.unionpay.kernel.exception;

import com.unionpay.kernel.constant.ErrorCode;

/** A refusal of the UnionPay kernel, with the code that says why. */
public class KernelException extends Exception {
    private final ErrorCode errorCode;

    public KernelException(ErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
