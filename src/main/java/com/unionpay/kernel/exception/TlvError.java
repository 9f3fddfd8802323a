package com.unionpay.kernel.exception;

/** Marks the refusals of the TLV decoder, which TlvUtils.decodeTlv passes on as they are. */
public interface TlvError {
}
