package com.sybelix.qualifiers

/** A bit-mapped field of a fixed size (the byte-field base under this package's name). */
typealias ByteQualifiers = com.sdk.data.ByteField
