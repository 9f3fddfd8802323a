package com.s.api;

/** A crypto operation of the reader failed. */
public class ReaderException extends RuntimeException {
    public ReaderException(Exception cause) {
        super(cause);
    }
}
