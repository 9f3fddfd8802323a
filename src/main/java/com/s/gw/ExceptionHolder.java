package com.s.gw;

/** A failure carried as a message payload or result. */
public final class ExceptionHolder {
    public final Exception exception;

    public ExceptionHolder(Exception exception) {
        this.exception = exception;
    }
}
