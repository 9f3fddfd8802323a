/*
 * Holds an immutable protobuf (proto3) request for listing terminal prices, with a timeout, a
 * location, a page size, two paging cursors and a currency. The nested Builder collects mutable
 * values, and build() turns them into a message. newBuilder() and copy() go the other way, from a
 * message back to editable values. The companion ADAPTER measures, encodes and decodes the wire
 * bytes. Tags it does not recognise are kept in unknownFields, which is written back out on encode
 * and also counts in equality and hashing.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * timeout_ms uses OMIT_IDENTITY, so 0 is its absent value and is never written. The other fields
 * are nullable, and null means absent, which lets a sent limit of 0 be told apart from no limit at
 * all.
 */
class ListTerminalPricesRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timeoutMs",
    schemaIndex = 0,
  )
  val timeout_ms: Long = 0L,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "locationId",
    schemaIndex = 1,
  )
  val location_id: String? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
  )
  val limit: Int? = null,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "startingAfter",
    schemaIndex = 3,
  )
  val starting_after: String? = null,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "endingBefore",
    schemaIndex = 4,
  )
  val ending_before: String? = null,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5,
  )
  val currency: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListTerminalPricesRequest, ListTerminalPricesRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field and the unknown bytes are copied, so calling build() on an unchanged builder gives
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timeout_ms = timeout_ms
    builder.location_id = location_id
    builder.limit = limit
    builder.starting_after = starting_after
    builder.ending_before = ending_before
    builder.currency = currency
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared before the known fields. Two requests with the same known values
   * but different unrecognised tags are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListTerminalPricesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (timeout_ms != other.timeout_ms) return false
    if (location_id != other.location_id) return false
    if (limit != other.limit) return false
    if (starting_after != other.starting_after) return false
    if (ending_before != other.ending_before) return false
    if (currency != other.currency) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in super.hashCode, where 0 means not yet computed. If a
    // message truly hashes to 0, the hash is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and a null field adds 0.
      // Changing the field order here changes every hash value.
      result = result * 37 + timeout_ms.hashCode()
      result = result * 37 + (location_id?.hashCode() ?: 0)
      result = result * 37 + (limit?.hashCode() ?: 0)
      result = result * 37 + (starting_after?.hashCode() ?: 0)
      result = result * 37 + (ending_before?.hashCode() ?: 0)
      result = result * 37 + (currency?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // timeout_ms is always printed, even at 0, while the other fields appear only when non-null.
    // With timeout_ms=0 and limit=10, the result is ListTerminalPricesRequest{timeout_ms=0,
    // limit=10}.
    result += """timeout_ms=$timeout_ms"""
    if (location_id != null) result += """location_id=${sanitize(location_id)}"""
    if (limit != null) result += """limit=$limit"""
    if (starting_after != null) result += """starting_after=${sanitize(starting_after)}"""
    if (ending_before != null) result += """ending_before=${sanitize(ending_before)}"""
    if (currency != null) result += """currency=${sanitize(currency)}"""
    return result.joinToString(prefix = "ListTerminalPricesRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Any argument left out keeps this message's value, including unknownFields. Passing null clears
   * a nullable field.
   */
  fun copy(
    timeout_ms: Long = this.timeout_ms,
    location_id: String? = this.location_id,
    limit: Int? = this.limit,
    starting_after: String? = this.starting_after,
    ending_before: String? = this.ending_before,
    currency: String? = this.currency,
    unknownFields: ByteString = this.unknownFields,
  ): ListTerminalPricesRequest = ListTerminalPricesRequest(timeout_ms, location_id, limit,
      starting_after, ending_before, currency, unknownFields)

  class Builder : Message.Builder<ListTerminalPricesRequest, Builder>() {
    @JvmField
    var timeout_ms: Long = 0L

    @JvmField
    var location_id: String? = null

    @JvmField
    var limit: Int? = null

    @JvmField
    var starting_after: String? = null

    @JvmField
    var ending_before: String? = null

    @JvmField
    var currency: String? = null

    fun timeout_ms(timeout_ms: Long): Builder = apply {
      this.timeout_ms = timeout_ms
    }

    fun location_id(location_id: String?): Builder = apply {
      this.location_id = location_id
    }

    fun limit(limit: Int?): Builder = apply {
      this.limit = limit
    }

    fun starting_after(starting_after: String?): Builder = apply {
      this.starting_after = starting_after
    }

    fun ending_before(ending_before: String?): Builder = apply {
      this.ending_before = ending_before
    }

    fun currency(currency: String?): Builder = apply {
      this.currency = currency
    }

    // buildUnknownFields() returns the bytes added through addUnknownFields, so a round trip
    // through newBuilder keeps them.
    override fun build(): ListTerminalPricesRequest = ListTerminalPricesRequest(
      timeout_ms,
      location_id,
      limit,
      starting_after,
      ending_before,
      currency,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Messages are length-delimited when nested, and the type URL names this message for Any
     * packing.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ListTerminalPricesRequest> = object :
        ProtoAdapter<ListTerminalPricesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListTerminalPricesRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.ListTerminalPricesRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      override fun encodedSize(value: ListTerminalPricesRequest): Int {
        var size = value.unknownFields.size
        // Zero timeouts are skipped here exactly as in both encode methods, so the computed size
        // matches the bytes written. Wire's encodedSizeWithTag returns 0 for a null value.
        if (value.timeout_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timeout_ms)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.location_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.limit)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.starting_after)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ending_before)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.currency)
        return size
      }

      // Fields go out in tag order 1 to 6, then the unknown bytes. Null values write nothing, and
      // neither does a timeout of 0.
      override fun encode(writer: ProtoWriter, value: ListTerminalPricesRequest) {
        if (value.timeout_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timeout_ms)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.location_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.starting_after)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ending_before)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.currency)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite order
      // to the forward encode. This yields the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, value: ListTerminalPricesRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.currency)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ending_before)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.starting_after)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.location_id)
        if (value.timeout_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timeout_ms)
      }

      // Locals start at the absent values. A tag that never appears leaves timeout_ms at 0 and the
      // other fields null. If a tag appears twice, the later value wins.
      override fun decode(reader: ProtoReader): ListTerminalPricesRequest {
        var timeout_ms: Long = 0L
        var location_id: String? = null
        var limit: Int? = null
        var starting_after: String? = null
        var ending_before: String? = null
        var currency: String? = null
        // forEachTag reads each field in turn and returns the bytes that readUnknownField saved
        // for unmatched tags, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timeout_ms = ProtoAdapter.INT64.decode(reader)
            2 -> location_id = ProtoAdapter.STRING.decode(reader)
            3 -> limit = ProtoAdapter.INT32.decode(reader)
            4 -> starting_after = ProtoAdapter.STRING.decode(reader)
            5 -> ending_before = ProtoAdapter.STRING.decode(reader)
            6 -> currency = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListTerminalPricesRequest(
          timeout_ms = timeout_ms,
          location_id = location_id,
          limit = limit,
          starting_after = starting_after,
          ending_before = ending_before,
          currency = currency,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown bytes are dropped and every known value
      // stays.
      override fun redact(value: ListTerminalPricesRequest): ListTerminalPricesRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Message is Serializable, and this fixes the version so stored forms stay compatible.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Lets Kotlin callers set builder fields in a lambda, for example build { limit = 10 }, and
     * returns the built message.
     */
    inline fun build(body: Builder.() -> Unit): ListTerminalPricesRequest =
        Builder().apply(body).build()
  }
}
