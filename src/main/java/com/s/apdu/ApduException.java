package com.s.apdu;

/** The crypto processor answered a request with a failure. */
public class ApduException extends RuntimeException {
    public ApduException(Exception cause) {
        super(cause);
    }
}
