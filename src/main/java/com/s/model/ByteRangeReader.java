package com.s.model;

import java.util.Arrays;

/** Reads a segment of a record: the bytes from start (inclusive) to end (exclusive). */
public class ByteRangeReader {
    public byte[] read(byte[] data, int start, int end) {
        return Arrays.copyOfRange(data, start, end);
    }
}
