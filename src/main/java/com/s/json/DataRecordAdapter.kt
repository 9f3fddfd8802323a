package com.s.json

import com.galvevik.data.DataRecord
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.s.encoding.ByteEncoder

/**
 * Writes a data storage record as {"id", "count", "tags": {name: hex}, "data": hex, "value": hex}.
 * Like the other adapters here it is for writing: reading gives an empty record.
 */
class DataRecordAdapter : TypeAdapter<DataRecord>() {
    override fun write(out: JsonWriter, record: DataRecord?) {
        if (record == null) {
            out.nullValue()
            return
        }
        val data = record.recordData
        out.beginObject()
        out.name("id").value(data.id)
        out.name("count").value(data.count.toLong())
        out.name("tags").beginObject()
        data.tags.forEachTag { out.name(it.descriptor.name).value(it.value?.let(ByteEncoder::encode)) }
        out.endObject()
        out.name("data").value(data.data.content?.let(ByteEncoder::encode))
        out.name("value").value(data.value.content?.let(ByteEncoder::encode))
        out.endObject()
    }

    override fun read(reader: JsonReader): DataRecord {
        reader.skipValue()
        return DataRecord()
    }
}
