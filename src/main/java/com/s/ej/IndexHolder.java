package com.s.ej;

/**
 * Position of the obfuscator's block decoder in its input.
 */
public final class IndexHolder {
    public int index;
}
