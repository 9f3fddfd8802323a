package com.s.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.s.dx.hexToBytes
import com.s.encoding.ByteEncoder
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** A TLV as {"tag": "9F02", "value": "000000000500"}; an absent value is null. */
class TlvAdapter : TypeAdapter<Tlv>() {
    override fun write(out: JsonWriter, tlv: Tlv?) {
        if (tlv == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        out.name("tag").value(tlv.tag)
        out.name("value").value(tlv.content?.let(ByteEncoder::encode))
        out.endObject()
    }

    override fun read(reader: JsonReader): Tlv? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        var tag = ""
        var value: ByteArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "tag" -> tag = reader.nextString()
                "value" -> value = if (reader.peek() == JsonToken.NULL) reader.nextNull().let { null } else reader.nextString().hexToBytes()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return Tlv(tag, value)
    }
}
