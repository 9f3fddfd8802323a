package com.gardatia.tags;

import com.s.ep.Payload;

/** One entry of a data object list: a tag and the length its value must have. */
public final class TagLength {
    private final Payload tag;
    private final byte length;

    public TagLength(Payload tag, byte length) {
        this.tag = tag;
        this.length = length;
    }

    public Payload getTag() {
        return tag;
    }

    public Integer getLength() {
        return length & 0xFF;
    }
}
