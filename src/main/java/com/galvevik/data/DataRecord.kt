/*
 * StorageRecord backed by one mutable RecordData. Counts, tags and template are read straight from
 * it, and update replaces it with a freshly built one. matches compares id, data bytes and value
 * bytes against an OutcomeSource. clear wipes the current RecordData in place, and equality and
 * hashing follow it.
 */
package com.galvevik.data

import com.galvevik.tag.DefaultiveTag

class DataRecord private constructor(var recordData: RecordData) : StorageRecord {

    private constructor(builder: RecordData.RecordBuilder) : this(builder.build())

    /**
     * Creates an empty record.
     */
    constructor() : this(
        RecordData.RecordBuilder(
            DefaultiveTag(null as ByteArray?), 0
        )
    )

    override fun count() = recordData.count

    override fun tags() = recordData.tags

    override fun template() = recordData.template

    /**
     * Empty only when all four hold: no tags, a null or empty id, null data content and null value
     * content.
     */
    override fun isEmpty() = recordData.run {
        tags.items.isEmpty() && id.isNullOrEmpty() && (data.content == null) && value.content == null
    }

    /**
     * Each requested tag gets a copy of the stored value, so callers cannot alter stored bytes. A
     * tag that is not found is set to null, overwriting any value it held.
     */
    override fun fillValues(tags: DefaultiveTag) {
        tags.forEachTag { tag ->
            // copy the stored value of each requested tag
            tag.value = recordData.tags.find(tag.descriptor.name)?.value?.copyOf()
        }
    }

    /**
     * Stores what the builder returns for data, not the passed object itself.
     */
    override fun update(data: RecordData) {
        recordData = RecordData.RecordBuilder(data).build()
    }

    /**
     * False if the stored data, the outcome data or the outcome value is null. A null stored value
     * compares as an empty array, so a zero-length outcome value matches it.
     */
    override fun matches(outcome: OutcomeSource): Boolean {
        val storedData = recordData.data.content
        val outcomeData = outcome.data
        val outcomeValue = outcome.value?.content
        return outcome.id == recordData.id &&
            storedData != null && outcomeData != null &&
            storedData.contentEquals(outcomeData.toByteArray()) &&
            outcomeValue != null &&
            outcomeValue.contentEquals(recordData.value.content ?: ByteArray(0))
    }

    /**
     * Mutates the shared RecordData in place, so anything holding it sees the wiped state.
     */
    override fun clear() {
        recordData.run {
            data.clear()
            value.clear()
            tags.clear()
            template?.clear()
            id = null
            count = 0
        }
    }

    override fun toString(): String = recordData.toString()

    override fun hashCode(): Int = recordData.hashCode()

    /**
     * A non-DataRecord casts to null, which never equals the non-null recordData.
     */
    override fun equals(other: Any?): Boolean =
        this === other || recordData == (other as? DataRecord)?.recordData
}
