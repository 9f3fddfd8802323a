package com.s.ids;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out the numbers of state ids, each one once. */
public final class IdGenerator {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private IdGenerator() {
    }

    public static int next() {
        return NEXT.incrementAndGet();
    }
}
