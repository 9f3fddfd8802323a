package com.s.exceptions;

/** The signed dynamic data of the card does not check out. */
public class DataAuthenticationException extends RuntimeException {
    public DataAuthenticationException(String message) {
        super(message);
    }

    public DataAuthenticationException(Exception cause) {
        super(cause);
    }
}
