package com.s.ep;

import com.s.dx.ByteCodec;

import java.util.Arrays;
import java.util.Locale;

/**
 * A growable byte buffer: the value of a tag, a DOL, a record or a response. Integers become
 * their shortest big-endian form (a tag such as 9F02 gives two bytes), hex text is read in either
 * case and written in upper case.
 */
public final class Payload {
    private byte[] data;

    private Payload(byte[] data) {
        this.data = data;
    }

    /** Zero-filled payload of the given size. */
    public static Payload allocate(int size) {
        return new Payload(new byte[size]);
    }

    public static Payload create(int size) {
        return allocate(size);
    }

    /** Uses the array itself; null gives an empty payload. */
    public static Payload wrap(byte[] bytes) {
        return new Payload(bytes == null ? new byte[0] : bytes);
    }

    /** Copies the array; null gives an empty payload. */
    public static Payload ofBytes(byte[] bytes) {
        return new Payload(bytes == null ? new byte[0] : bytes.clone());
    }

    public static Payload fromBytes(byte[] bytes) {
        return ofBytes(bytes);
    }

    public static Payload of(byte[] bytes) {
        return ofBytes(bytes);
    }

    public static Payload copyOf(Payload other) {
        return ofBytes(other == null ? null : other.data);
    }

    public static Payload from(Payload other) {
        return copyOf(other);
    }

    public static Payload ofByte(byte value) {
        return new Payload(new byte[]{value});
    }

    /** Shortest big-endian form, at least one byte: 0x9F02 gives 9F 02, 0xFF000025 four bytes. */
    public static Payload ofInt(int value) {
        int size = 1;
        while (size < 4 && (value >>> (size * 8)) != 0) {
            size++;
        }
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[size - 1 - i] = (byte) (value >>> (i * 8));
        }
        return new Payload(bytes);
    }

    public static Payload fromInt(int value) {
        return ofInt(value);
    }

    /** The bytes of a tag number. */
    public static Payload tagFor(int tag) {
        return ofInt(tag);
    }

    /** Reads hex text; an odd digit count or a non-hex character throws IllegalArgumentException. */
    public static Payload parse(String hex) {
        String text = hex.trim();
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits: " + text);
        }
        return new Payload(ByteCodec.hexToBytes(text.toUpperCase(Locale.ROOT)));
    }

    public static Payload fromHex(String hex) {
        return parse(hex);
    }

    /** A copy of this payload. */
    public Payload copy() {
        return ofBytes(data);
    }

    public Payload append(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            byte[] joined = Arrays.copyOf(data, data.length + bytes.length);
            System.arraycopy(bytes, 0, joined, data.length, bytes.length);
            data = joined;
        }
        return this;
    }

    public Payload append(Payload other) {
        return other == null ? this : append(other.data);
    }

    /** Copies length bytes of source from sourceOffset to offset, growing the buffer if needed. */
    public void put(int offset, byte[] source, int sourceOffset, int length) {
        if (offset + length > data.length) {
            data = Arrays.copyOf(data, offset + length);
        }
        System.arraycopy(source, sourceOffset, data, offset, length);
    }

    /** Bytes from start (inclusive) to end (exclusive), as a new payload. */
    public Payload slice(int start, int end) {
        return new Payload(Arrays.copyOfRange(data, start, end));
    }

    public int length() {
        return data.length;
    }

    public boolean isEmpty() {
        return data.length == 0;
    }

    public boolean hasValue() {
        return !isEmpty();
    }

    /** The backing array. */
    public byte[] bytes() {
        return data;
    }

    public byte[] getBytes() {
        return data;
    }

    public byte[] tagBytes() {
        return data;
    }

    /** A copy of the bytes. */
    public byte[] toBytes() {
        return data.clone();
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public byte byteAt(int index) {
        return data[index];
    }

    public byte valueAt(int index) {
        return data[index];
    }

    /** Bit numbers follow EMV: 1 is the least significant bit, 8 the most significant. */
    public boolean isBitSet(int byteIndex, int bit) {
        return byteIndex < data.length && (data[byteIndex] & (1 << (bit - 1))) != 0;
    }

    /** Whether the bytes of other occur in this payload as a contiguous run. */
    public boolean contains(Payload other) {
        byte[] needle = other.data;
        outer:
        for (int start = 0; start + needle.length <= data.length; start++) {
            for (int i = 0; i < needle.length; i++) {
                if (data[start + i] != needle[i]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    public boolean contentEquals(Payload other) {
        return other != null && Arrays.equals(data, other.data);
    }

    public boolean matches(Payload other) {
        return contentEquals(other);
    }

    /** Zeroes the bytes, then empties the buffer. */
    public void clear() {
        Arrays.fill(data, (byte) 0);
        data = new byte[0];
    }

    public String toHex() {
        StringBuilder text = new StringBuilder(data.length * 2);
        for (byte b : data) {
            text.append(ByteCodec.byteToHex(b));
        }
        return text.toString();
    }

    public String toHexString() {
        return toHex();
    }

    public String asText() {
        return toHex();
    }

    public String asString() {
        return toHex();
    }

    public String format() {
        return toHex();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Payload && Arrays.equals(data, ((Payload) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return toHex();
    }
}
