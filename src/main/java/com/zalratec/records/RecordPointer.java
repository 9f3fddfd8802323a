package com.zalratec.records;

/**
 * Walks the Application File Locator: entries of 4 bytes (SFI in bits 8-4, first record, last
 * record, how many records from the first take part in offline data authentication). It points
 * at the next record to read and remembers the last one it moved past.
 */
public final class RecordPointer {
    private final byte[] afl;
    private int entry;
    private int record;
    private byte lastSfi;
    private boolean lastForAuthentication;

    public RecordPointer(byte[] afl) {
        this.afl = afl;
        this.record = afl.length >= 4 ? afl[1] & 0xFF : 0;
    }

    public byte getSfi() {
        return (byte) ((afl[entry * 4] & 0xFF) >> 3);
    }

    public byte getRecordNumber() {
        return (byte) record;
    }

    /** Moves past the current record to the next one, entry by entry. */
    public void advance() {
        int first = afl[entry * 4 + 1] & 0xFF;
        lastSfi = getSfi();
        lastForAuthentication = record < first + (afl[entry * 4 + 3] & 0xFF);
        record++;
        if (record > (afl[entry * 4 + 2] & 0xFF)) {
            entry++;
            record = isDone() ? 0 : afl[entry * 4 + 1] & 0xFF;
        }
    }

    /** No record is left to read. */
    public boolean isDone() {
        return entry * 4 + 4 > afl.length;
    }

    /** The SFI of the record last moved past. */
    public byte getLastSfi() {
        return lastSfi;
    }

    /** The record last moved past takes part in offline data authentication. */
    public boolean isLastForAuthentication() {
        return lastForAuthentication;
    }
}
