package com.lorlatec.aflmodel

/**
 * One AFL entry: the READ RECORD P2 of its file, its first and last record, its SFI and how many
 * of its records take part in offline data authentication.
 */
class AflEntry(
    @JvmField val readRecordP2: Int,
    @JvmField val firstRecord: Int,
    @JvmField val lastRecord: Int,
    @JvmField val sfi: Int,
    @JvmField val odaRecords: Int,
) {
    /** EMV's rules: SFI 1 to 30, records from 1 in order, no more ODA records than records. */
    fun isValid(): Boolean = sfi in 1..30 && firstRecord >= 1 && lastRecord >= firstRecord &&
        odaRecords <= lastRecord - firstRecord + 1
}
