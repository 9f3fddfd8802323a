/*
 * Checks only a frame's length, never its contents. The bytes after the header must divide into
 * whole blocks, and the block count must lie within allowedRange.
 */
package com.s.validation;

import com.s.codec.Validator;

import kotlin.ranges.IntRange;

/**
 * Accepts frames made of an 8-byte header followed by 0 to 24 blocks of 10 bytes.
 */
public final class FrameValidator implements Validator<byte[]> {
    private final int headerSize = 8;
    private final int blockSize = 8 + 2;
    private final IntRange allowedRange = new IntRange(0, 24);

    @Override
    public final boolean validate(byte[] frame) {
        // A null frame throws NullPointerException here.
        boolean hasHeader = frame.length >= headerSize;
        boolean hasBlocks = (frame.length - headerSize) % blockSize == 0;
        int numBlocks = (frame.length - headerSize) / blockSize;

        // Example: 28 bytes leave 20 after the header, which is 2 blocks, so the frame is valid.
        // 27 bytes leave 19, which is not a multiple of 10, so it is invalid. 8 bytes give 0
        // blocks and pass.
        boolean valid = hasHeader && hasBlocks && allowedRange.contains(numBlocks);

        (new Object[1])[0] = frame;
        (new Object[1])[0] = numBlocks;
        (new Object[1])[0] = valid;

        return valid;
    }
}
