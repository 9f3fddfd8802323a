package com.s.session;

/** Times a command: from when it is sent to when its response arrives, in milliseconds. */
public final class Stopwatch {
    private long startedAt;
    public long elapsed;

    public void start() {
        startedAt = System.currentTimeMillis();
    }

    /** Stops at the given time (the response's arrival), or now when it is 0. */
    public void stop(long at) {
        elapsed = (at == 0L ? System.currentTimeMillis() : at) - startedAt;
    }
}
