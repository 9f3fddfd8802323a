package com.gardatia.tags;

/**
 * How a value is fitted to a longer DOL length: zeros on the left (numeric data), 0xFF on the
 * right (compressed numeric data) or zeros on the right (everything else).
 */
public enum PaddingMethod {
    LEFT,
    RIGHT_FF,
    RIGHT
}
