package com.lorlatec.decoding

/**
 * Loop state of the obfuscator's character decoders: positions, the current character, the
 * rotation and the length decoded.
 */
class IndexState {
    var index: Int = 0
    var position: Int = 0
    var length: Int = 0
    var shift: Int = 0
    var current: Char = '\u0000'
}
