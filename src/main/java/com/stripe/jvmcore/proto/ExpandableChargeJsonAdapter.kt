/*
 * A Moshi adapter for a charge field that may be a bare ID string, an expanded Charge object, or
 * null. Reading chooses the form by peeking at the next token and hands objects to the supplied
 * Charge adapter. Writing emits the ID when one is set and otherwise the expanded object.
 */
package com.stripe.jvmcore.proto

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.stripe.proto.model.rest.Charge
import com.stripe.proto.model.rest.ExpandableCharge

object ExpandableChargeJsonAdapter {
  @FromJson
  fun fromJson(
    reader: JsonReader,
    chargeAdapter: JsonAdapter<Charge>,
  ): ExpandableCharge? {
    return when (reader.peek()) {
      JsonReader.Token.STRING -> ExpandableCharge(id = reader.nextString())
      JsonReader.Token.BEGIN_OBJECT -> {
        // If the Charge adapter returns null, the result is null rather than a wrapper with
        // nothing in it.
        val expandedCharge = chargeAdapter.fromJson(reader) ?: return null
        ExpandableCharge(expanded = expandedCharge)
      }
      JsonReader.Token.NULL -> reader.nextNull()
      else -> throw JsonDataException("Expected charge ID, object, or null")
    }
  }

  @ToJson
  fun toJson(
    writer: JsonWriter,
    value: ExpandableCharge?,
    chargeAdapter: JsonAdapter<Charge>,
  ) {
    when {
      value == null -> writer.nullValue()
      // When both id and expanded are set, only the ID is written. A value with neither set is
      // written as null.
      value.id != null -> writer.value(value.id)
      value.expanded != null -> chargeAdapter.toJson(writer, value.expanded)
      else -> writer.nullValue()
    }
  }
}
