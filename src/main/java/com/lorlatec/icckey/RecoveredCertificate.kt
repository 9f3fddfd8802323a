package com.lorlatec.icckey

import com.lorlatec.bits.BitReader

/**
 * The card's (ICC) public key certificate as recovered, split into its EMV fields: lead byte 6A,
 * header (format 04), identifier (PAN), expiry (MMYY and serial), key information (algorithms and
 * lengths), key data (leftmost key digits), SHA-1 hash and trailer BC. In strict mode data too
 * short for these fields gives empty fields.
 */
class RecoveredCertificate(data: ByteArray, reader: BitReader, strict: Boolean) {
    val lead: ByteArray
    val header: ByteArray
    val identifier: ByteArray
    val expiry: ByteArray
    val keyInfo: KeyInfo
    val keyData: ByteArray
    val hash: ByteArray
    val trailer: ByteArray

    init {
        val usable = if (strict && data.size < MIN_LENGTH) ByteArray(0) else data
        reader.reset()
        lead = reader.read(usable, 1)
        header = reader.read(usable, 1)
        identifier = reader.read(usable, 10)
        expiry = reader.read(usable, 5)
        keyInfo = KeyInfo(reader.read(usable, 4))
        keyData = reader.read(usable, usable.size - MIN_LENGTH)
        hash = reader.read(usable, 20)
        trailer = reader.read(usable, 1)
    }

    private companion object {
        /** The fixed fields: 21 before the key data, 21 after it. */
        const val MIN_LENGTH = 42
    }
}
