package com.s.nestedrecord;

import com.s.model.ByteRangeReader;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

/**
 * Parses and extracts nested byte segments from the given byte array.
 *
 * <p>The structure is a length-prefixed block followed by fixed-length segments,
 * plus an extended segment that is only read when extended parsing is enabled.</p>
 */
public final class NestedSegment {
    final byte[] source;
    private final boolean isExtended;
    private final ByteRangeReader reader;
    private final int lengthC;
    private final int lengthB;
    private final int lengthA;
    final IntRange source1;
    private final int lengthFirst;
    private final int lengthD;
    private final int effectiveLengthD;
    /** Offset tracker for sequential segment extraction. */
    private final AtomicInteger offset;
    private final byte[] firstWordBytes;
    final int firstWord;
    private final byte[] block;
    final byte[] segmentA;
    final byte[] segmentB;
    final byte[] segmentC;
    final byte[] segmentD;

    /**
     * @param source the byte array containing the structured data to parse
     * @param isExtended whether to read the extended segment
     * @param reader the reader used to extract segments
     */
    public NestedSegment(byte[] source, boolean isExtended, ByteRangeReader reader) {
        this.source = source;
        this.isExtended = isExtended;
        this.reader = reader;
        lengthC = 20;
        lengthB = 8;
        lengthA = 1;
        source1 = new IntRange(2, 8);
        lengthFirst = 1;
        lengthD = 20;
        effectiveLengthD = this.isExtended ? lengthD : 0;
        offset = new AtomicInteger(0);
        firstWordBytes = readBlock(lengthFirst);
        // The first byte gives the length of the following block
        firstWord = ArraysKt.first(firstWordBytes);
        block = readBlock(firstWord);
        segmentA = readBlock(lengthA);
        segmentB = readBlock(lengthB);
        segmentC = readBlock(lengthC);
        segmentD = this.isExtended ? readBlock(effectiveLengthD) : new byte[0];
    }

    /**
     * Reads a block of bytes from the input at the current offset and advances the offset.
     *
     * @param count number of bytes to read
     * @return the bytes read
     */
    private final byte[] readBlock(int count) {
        return reader.read(source, offset.getAndAdd(count), offset.get());
    }
}
