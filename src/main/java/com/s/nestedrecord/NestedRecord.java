package com.s.nestedrecord;

import com.s.model.ByteRangeReader;
import com.s.record.RecordLayout;
import com.s.ep.Payload;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;

/**
 * Concrete implementation of {@link RecordLayout} whose payload contains a
 * {@link NestedSegment}.
 *
 * Decomposes the raw byte array into consecutive segments, read in order
 * through the given {@link ByteRangeReader}.
 */
public final class NestedRecord implements RecordLayout {
    private final byte[] data;
    private final ByteRangeReader reader;
    private final AtomicInteger offset;
    private final int trailerLength;
    private final byte[] headerSegment;
    final byte[] firstSegment;
    final byte[] secondSegment;
    final byte[] thirdSegment;
    final NestedSegment nested;
    final byte[] tailSegment;
    final byte[] macSegment;
    private final byte[] lastSegment;

    /**
     * @param data The raw byte array of the record.
     * @param reader The reader used to extract segments.
     * @param isExtended Whether the nested segment carries its extended part.
     */
    public NestedRecord(byte[] data, ByteRangeReader reader, boolean isExtended) {
        this.data = data;
        this.reader = reader;
        offset = new AtomicInteger(0);
        trailerLength = 21;
        headerSegment = readSegment(1);
        firstSegment = readSegment(1);
        secondSegment = readSegment(1);
        thirdSegment = readSegment(1);
        // The third segment holds the length of the nested segment
        nested = new NestedSegment(readSegment(ArraysKt.first(thirdSegment) & 0xFF), isExtended, this.reader);
        tailSegment = readSegment(this.data.length - (offset.get() + trailerLength));
        macSegment = readSegment(20);
        lastSegment = readSegment(1);
    }

    @Override
    public final byte[] getLeadByte() {
        return headerSegment;
    }

    @Override
    public final byte[] getSecondByte() {
        return firstSegment;
    }

    @Override
    public final byte[] getLastByte() {
        return lastSegment;
    }

    /** Reads the next {@code length} bytes and advances the offset. */
    private final byte[] readSegment(int length) {
        return reader.read(data, offset.getAndAdd(length), offset.get());
    }

    @Override
    public final String toString() {
        return Payload.wrap(data).toHex();
    }
}
