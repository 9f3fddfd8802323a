package com.s.value;

import com.s.ep.Payload;

/** The value a configuration gives a tag. */
public final class TagValue {
    public final Payload value;

    private TagValue(Payload value) {
        this.value = value;
    }

    public static TagValue of(byte value) {
        return new TagValue(Payload.ofByte(value));
    }

    /** The value written as hex text. */
    public static TagValue fromString(String hex) {
        return new TagValue(Payload.parse(hex));
    }

    @Override
    public String toString() {
        return value.toHex();
    }
}
