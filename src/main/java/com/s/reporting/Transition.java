package com.s.reporting;

/** Where the reader goes once an outcome is reported. */
public interface Transition {
    void run();
}
