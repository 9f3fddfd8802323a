package com.s.loggable;

/** Something that can write itself to the log. */
public interface Loggable {
    void log();
}
