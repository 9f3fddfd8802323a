package com.s.exceptions;

/** A public key could not be recovered from its certificate. */
public class POSException extends Exception {
    public POSException(String message, Throwable cause) {
        super(message, cause);
    }
}
