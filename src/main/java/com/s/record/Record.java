package com.s.record;

/** A record of one crypto operation: where its input came from, the input, and the result or the failure. */
public final class Record {
    public final String source;
    public final byte[] input;
    public final byte[] result;
    private final Exception error;

    public Record(String source, byte[] input, byte[] result, Exception error) {
        this.source = source;
        this.input = input;
        this.result = result;
        this.error = error;
    }

    /** What went wrong, or "" when the operation succeeded. */
    public String failure() {
        return error == null ? "" : String.valueOf(error.getMessage());
    }
}
