package com.s.errors;

/** Data for a card command could not be made. */
public class CommandException extends Exception {
    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
