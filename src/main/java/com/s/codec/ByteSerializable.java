package com.s.codec;

/** Something that can be written as bytes. */
public interface ByteSerializable {
    byte[] toByteArray();
}
