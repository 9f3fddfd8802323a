package com.lorlatec.records

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The records read for one entry of the Application File Locator. */
class FileRecords(val locator: Locator, val records: List<Record>) {
    /** The AFL entry: the file (SFI) and how many of its records take part in offline data authentication. */
    class Locator(val sfi: Int, val recordCount: Int)

    /** A record as the card sent it: the content of its template 70. */
    class Record(private val template: ByteArray) {
        fun toTlv() = Tlv("70", template)
    }
}
