package com.sdk.records

/**
 * The records read from the card, by short file identifier and record number.
 */
class RecordStore {
    private val records = LinkedHashMap<Pair<Int, Int>, ByteArray>()

    fun put(sfi: Int, record: Int, data: ByteArray) {
        records[sfi to record] = data
    }

    fun get(sfi: Int, record: Int): ByteArray? = records[sfi to record]

    fun all(): List<ByteArray> = records.values.toList()

    fun clear() {
        records.values.forEach { it.fill(0) }
        records.clear()
    }
}
