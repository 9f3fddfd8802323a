package com.sdk.cipher

/**
 * Position of the obfuscator's character decoder in its input.
 */
class DecodeState {
    @JvmField
    var index: Int = 0
}
