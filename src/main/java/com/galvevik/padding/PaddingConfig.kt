package com.galvevik.padding

/**
 * How DOL values are fitted: offset is the value size that counts as absent (and where trimming
 * starts), fillValue the byte compressed-numeric values are padded with.
 */
class PaddingConfig(val offset: Int = 0, val fillValue: Int = 0xFF)
