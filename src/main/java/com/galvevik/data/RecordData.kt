package com.galvevik.data

import com.galvevik.tag.DefaultiveTag
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The content of a data storage record: its id, write count, tags and template, the data it
 * belongs to and the value it stores.
 */
class RecordData private constructor(
    var id: String?,
    var count: Int,
    val tags: DefaultiveTag,
    val template: DefaultiveTag?,
    val data: Tlv,
    val value: Tlv,
) {
    class RecordBuilder {
        private val record: RecordData

        /** A new record over these tags, written count times. */
        constructor(tags: DefaultiveTag, count: Int) {
            record = RecordData(null, count, tags, null, Tlv(EmvTag.DATA_STORE.tag), Tlv(EmvTag.DATA_STORE.tag))
        }

        /** A copy of the record. */
        constructor(data: RecordData) {
            record = RecordData(data.id, data.count, data.tags.copy(), data.template?.copy(), data.data.copy(), data.value.copy())
        }

        fun build(): RecordData = record
    }

    override fun equals(other: Any?): Boolean = other is RecordData && other.id == id && other.count == count &&
        other.tags == tags && other.data == data && other.value == value

    override fun hashCode(): Int = 31 * (id?.hashCode() ?: 0) + count

    override fun toString(): String = "RecordData(id=$id, count=$count, tags=$tags)"
}
