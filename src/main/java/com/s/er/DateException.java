package com.s.er;

/** A date that cannot be compared, read or made. */
public class DateException extends Exception {
    public DateException(String message) {
        super(message);
    }
}
