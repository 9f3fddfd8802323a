package com.s.config;

/** A tag the parameter group must have, and the error to give when the mobile POS did not configure it. */
public final class TagErrorEntry implements ConfigEntry {
    public final int tag;
    public final String message;

    public TagErrorEntry(int tag, String message) {
        this.tag = tag;
        this.message = message;
    }
}
