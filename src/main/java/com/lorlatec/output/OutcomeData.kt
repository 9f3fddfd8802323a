package com.lorlatec.output

import com.lorlatec.bits.ByteInfo

/**
 * The kernel's own results: its outcome indicator and the Terminal Verification Results, kept as
 * their offline data authentication byte (byte 1) and their application dates and usage byte
 * (byte 2, statusBits).
 */
class OutcomeData {
    var indicator: Boolean = false
        private set

    /** TVR byte 1: offline data authentication. */
    val odaBits = ByteInfo()

    /** TVR byte 2: application version, dates and usage (SIXTH: not yet effective). */
    val statusBits = ByteInfo()

    fun setIndicator(value: Boolean) {
        indicator = value
    }

    /** Records that offline data authentication failed (TVR byte 1, CDA failed). */
    fun setCdaFailed() = odaBits.setBit(ByteInfo.Bit.THIRD, true)

    /** The five TVR bytes. */
    fun tvr(): ByteArray = byteArrayOf(odaBits.toByteArray()[0], statusBits.toByteArray()[0], 0, 0, 0)

    fun reset() {
        indicator = false
        odaBits.reset()
        statusBits.reset()
    }
}
