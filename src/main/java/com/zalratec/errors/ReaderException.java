package com.zalratec.errors;

/** Card data the reader cannot use: a certificate or dynamic data that does not check out. */
public class ReaderException extends RuntimeException {
    public ReaderException(String message) {
        super(message);
    }

    public ReaderException(Throwable cause) {
        super(cause);
    }
}
