package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/**
 * One data object of the kernel: its tag description and its value. Tags with their own rules
 * subclass it (TagFactory picks the class).
 */
public class TreeNode {
    private final NodeInfo info;
    private final Payload payload;

    public TreeNode(NodeInfo info, Payload payload) {
        this.info = info;
        this.payload = payload == null ? Payload.allocate(0) : payload;
    }

    public int getTag() {
        return info.getTag();
    }

    public Payload getPayload() {
        return payload;
    }

    public NodeInfo.Origin getOrigin() {
        return info.getOrigin();
    }

    public PaddingMethod getFormat() {
        return info.getFormat();
    }

    public PaddingMethod getValueFormat() {
        return info.getFormat();
    }

    /** The value of the node. */
    public Payload value() {
        return getPayload();
    }

    /** Whether bit (1 = least significant, 8 = most) of the value's byte at byteIndex is set. */
    protected final boolean bit(int byteIndex, int bit) {
        return payload.isBitSet(byteIndex, bit);
    }

    /** The value's byte at index, 0 past the end. */
    protected final byte byteValue(int index) {
        return index < payload.length() ? payload.byteAt(index) : 0;
    }

    /** Writes a byte of the value, growing it with zeroes if needed. */
    protected final void setByte(int index, byte value) {
        payload.put(index, new byte[]{value}, 0, 1);
    }

    /** Sets or clears one bit of the value (bits numbered as in {@link #bit}). */
    protected final void setBit(int byteIndex, int bit, boolean on) {
        int mask = 1 << (bit - 1);
        int current = byteValue(byteIndex);
        setByte(byteIndex, (byte) (on ? current | mask : current & ~mask));
    }

    /** A node of its own with the same tag and value. */
    public TreeNode copy() {
        return TagFactory.create(getTag(), getPayload().copy());
    }

    /** The node as BER-TLV: tag, length, value. */
    public byte[] toByteArray() {
        Payload value = getPayload();
        return Payload.ofInt(getTag()).append(com.s.dx.ByteCodecKt.toBerLength(value.length()))
                .append(value.bytes()).toByteArray();
    }

    @Override
    public String toString() {
        return Payload.ofInt(getTag()).toHex() + "=" + payload.toHex();
    }
}
