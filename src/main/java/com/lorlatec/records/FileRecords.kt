package com.lorlatec.records

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The records of one AFL entry: where they are (SFI and count) and what the card returned.
 */
class FileRecords(val locator: Locator, val records: List<Record>) {
    class Locator(val sfi: Int, val recordCount: Int)

    /** One record's data: the content of its record template. */
    class Record(private val data: ByteArray) {
        fun toTlv(): Tlv = Tlv("70", data)
    }
}
