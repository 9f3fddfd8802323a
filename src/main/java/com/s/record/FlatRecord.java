package com.s.record;

import com.s.model.ByteRangeReader;
import com.s.dx.ByteCodec;
import com.s.ep.Payload;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;

/**
 * Concrete implementation of {@link RecordLayout}.
 *
 * Decomposes the raw byte array into consecutive segments, read in order
 * through the given {@link ByteRangeReader}.
 */
public final class FlatRecord implements RecordLayout {
    private final byte[] data;
    private final ByteRangeReader reader;
    private final AtomicInteger offset;
    public final byte[] version;
    public final byte[] trailer;
    public final byte[] body;
    public final byte[] count;
    public final byte[] checksum;
    public final byte[] algorithm;
    public final byte[] salt;
    public final byte[] iv;
    public final byte[] padding;
    public final byte[] cipherText;
    public final byte[] truncatedCipherText;
    public final byte[] extra;
    public final byte[] mac;

    /**
     * @param data The raw byte array of the record.
     * @param reader The reader used to extract segments.
     * @param bodyLength The length of the body segment.
     */
    public FlatRecord(byte[] data, ByteRangeReader reader, int bodyLength) {
        this.data = data;
        this.reader = reader;
        offset = new AtomicInteger(0);
        version = readSegment(1);
        trailer = readSegment(1);
        body = readSegment(bodyLength);
        count = readSegment(2);
        checksum = readSegment(3);
        algorithm = readSegment(1);
        salt = readSegment(1);
        iv = readSegment(1);
        padding = readSegment(1);
        // Everything up to the last 21 bytes
        cipherText = readSegment(this.data.length - (offset.get() + 21));
        // The unsigned first byte of iv caps the cipher text length
        int limit = ByteCodec.toUnsignedInt(ArraysKt.first(iv));
        truncatedCipherText = cipherText.length <= limit ? cipherText : ArraysKt.copyOfRange(cipherText, 0, limit);
        extra = readSegment(20);
        mac = readSegment(1);
    }

    @Override
    public final byte[] getLeadByte() {
        return version;
    }

    @Override
    public final byte[] getSecondByte() {
        return trailer;
    }

    @Override
    public final byte[] getLastByte() {
        return mac;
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
