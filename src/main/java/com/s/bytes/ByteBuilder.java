/*
 * Collects byte arrays in order and joins them into one array on build. The running size lets
 * build allocate the result once. Each append method returns the builder so calls can be chained,
 * and clear resets both the chunk list and the count.
 */
package com.s.bytes;

import com.s.ds.ByteAppendable;
import com.s.codec.ByteSerializable;

import java.util.ArrayList;
import java.util.List;

public final class ByteBuilder implements ByteAppendable {
    /**
     * Stores the appended arrays themselves, not copies, so a change to a source array before
     * build shows up in the result.
     */
    private final List<byte[]> bytes = (List) new ArrayList();
    private int size;

    public final ByteBuilder append(byte[] src) {
        if (src != null) {
            this.bytes.add(src);
            this.size += src.length;
        }
        return this;
    }

    /**
     * Takes over other's chunk references and size. The other builder must be non-null.
     */
    public final ByteBuilder append(ByteBuilder other) {
        this.bytes.addAll(other.bytes);
        this.size += other.size;
        return this;
    }

    public final ByteBuilder appendItem(ByteSerializable item) {
        if (item != null) {
            return append(item.toByteArray());
        }
        return append((byte[]) null);
    }

    public final ByteBuilder appendByte(Byte b) {
        if (b != null) {
            return append(new byte[]{b.byteValue()});
        }
        return this;
    }

    /**
     * Unlike appendItem, a null item in the list throws NullPointerException on toByteArray. A
     * null array returned by an item is still skipped by append.
     */
    public final ByteBuilder appendAll(List<? extends ByteSerializable> items) {
        for (ByteSerializable item : items) {
            append(item.toByteArray());
        }
        return this;
    }

    public final byte[] build() {
        // For example, chunks of 3 and 2 bytes give a 5-byte result, copied at offsets 0 and 3.
        byte[] result = new byte[this.size];
        int offset = 0;
        for (byte[] bytes : this.bytes) {
            System.arraycopy(bytes, 0, result, offset, bytes.length);
            offset += bytes.length;
        }
        return result;
    }

    @Override
    public final void clear() {
        this.bytes.clear();
        this.size = 0;
    }
}
