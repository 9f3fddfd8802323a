package com.sdk.decode

/** Position of the obfuscator's character decoder (the decoder state under this package's name). */
typealias DecodeState = com.sdk.cipher.DecodeState
