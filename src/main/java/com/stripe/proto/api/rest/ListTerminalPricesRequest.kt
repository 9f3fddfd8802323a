/*
 * Defines a proto3 request message with five optional fields and its Wire ProtoAdapter, which
 * converts it to and from protobuf bytes. Instances are immutable, so changes go through
 * newBuilder, copy or the companion build DSL, and Builder.build takes the unknown-field bytes the
 * builder has collected. The adapter writes only non-null fields, using wrapper-value adapters, so
 * a field that is absent stays different from one set to zero or an empty string. Tags it does not
 * recognize are kept as unknownFields bytes and are written back out when the message is encoded
 * again.
 */
package com.stripe.proto.api.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Each property maps one protobuf tag to a wrapper adapter, and null means the field is absent
 * from the wire; jsonName gives starting_after and ending_before camelCase names in JSON.
 */
class ListTerminalPricesRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE", schemaIndex = 0)
  @JvmField
  val limit: Int? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "startingAfter", schemaIndex = 1)
  @JvmField
  val starting_after: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "endingBefore", schemaIndex = 2)
  @JvmField
  val ending_before: String? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 3)
  @JvmField
  val location: String? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 4)
  @JvmField
  val currency: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListTerminalPricesRequest, ListTerminalPricesRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes, so building an untouched builder gives a
   * message equal to this one.
   */
  override fun newBuilder() = Builder().apply {
    limit = this@ListTerminalPricesRequest.limit
    starting_after = this@ListTerminalPricesRequest.starting_after
    ending_before = this@ListTerminalPricesRequest.ending_before
    location = this@ListTerminalPricesRequest.location
    currency = this@ListTerminalPricesRequest.currency
    addUnknownFields(this@ListTerminalPricesRequest.unknownFields)
  }

  /**
   * The retained unknown bytes take part in equality, so two messages with the same five fields
   * but different unknown-field bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListTerminalPricesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (limit != other.limit) return false
    if (starting_after != other.starting_after) return false
    if (ending_before != other.ending_before) return false
    if (location != other.location) return false
    if (currency != other.currency) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not yet computed", so a
   * message whose hash really is 0 recomputes it on every call; null fields contribute 0 through
   * Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = this.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + limit.hashCode()
      result = result * 37 + starting_after.hashCode()
      result = result * 37 + ending_before.hashCode()
      result = result * 37 + location.hashCode()
      result = result * 37 + currency.hashCode()
      this.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and never prints unknownFields; a message with every field null
   * prints as "ListTerminalPricesRequest{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (limit != null) result.add("limit=$limit")
    if (starting_after != null) result.add("starting_after=$starting_after")
    if (ending_before != null) result.add("ending_before=$ending_before")
    if (location != null) result.add("location=$location")
    if (currency != null) result.add("currency=$currency")
    return result.joinToString(prefix = "ListTerminalPricesRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so passing an explicit null clears that field in
   * the copy.
   */
  fun copy(
    limit: Int? = this.limit,
    starting_after: String? = this.starting_after,
    ending_before: String? = this.ending_before,
    location: String? = this.location,
    currency: String? = this.currency,
    unknownFields: ByteString = this.unknownFields,
  ) = ListTerminalPricesRequest(limit, starting_after, ending_before, location, currency, unknownFields)

  /**
   * Mutable counterpart of the message; fields can be set directly through the JvmField properties
   * or through the chaining setters, and nothing is checked until build.
   */
  class Builder : Message.Builder<ListTerminalPricesRequest, Builder>() {
    @JvmField
    var limit: Int? = null

    @JvmField
    var starting_after: String? = null

    @JvmField
    var ending_before: String? = null

    @JvmField
    var location: String? = null

    @JvmField
    var currency: String? = null

    fun limit(limit: Int?): Builder {
      this.limit = limit
      return this
    }

    fun starting_after(starting_after: String?): Builder {
      this.starting_after = starting_after
      return this
    }

    fun ending_before(ending_before: String?): Builder {
      this.ending_before = ending_before
      return this
    }

    fun location(location: String?): Builder {
      this.location = location
      return this
    }

    fun currency(currency: String?): Builder {
      this.currency = currency
      return this
    }

    // buildUnknownFields returns the bytes added through addUnknownFields, which is how newBuilder
    // carries unrecognized tags into the rebuilt message.
    override fun build() = ListTerminalPricesRequest(
      limit = limit,
      starting_after = starting_after,
      ending_before = ending_before,
      location = location,
      currency = currency,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED lets this message be nested inside other messages; the type URL and PROTO_3
     * syntax identify the schema to Wire.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ListTerminalPricesRequest> = object : ProtoAdapter<ListTerminalPricesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListTerminalPricesRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.rest.ListTerminalPricesRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/api/rest/mainland_requests.proto"
    ) {
      // Must agree byte for byte with what encode writes: it starts from the size of the retained
      // unknown bytes and adds tag, length and payload for each non-null field; a limit of 0 still
      // counts because the check is against null, not zero.
      override fun encodedSize(value: ListTerminalPricesRequest): Int {
        var size = value.unknownFields.size
        if (value.limit != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(1, value.limit)
        if (value.starting_after != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.starting_after)
        if (value.ending_before != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.ending_before)
        if (value.location != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4,
            value.location)
        if (value.currency != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5,
            value.currency)
        return size
      }

      // The forward writer emits fields in ascending tag order and then appends the unknown bytes
      // last.
      override fun encode(writer: ProtoWriter, value: ListTerminalPricesRequest) {
        if (value.limit != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 1, value.limit)
        if (value.starting_after != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.starting_after)
        if (value.ending_before != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.ending_before)
        if (value.location != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.location)
        if (value.currency != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.currency)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so the calls run in the opposite order
      // (unknown bytes first, then tags 5 down to 1) to give the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: ListTerminalPricesRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.currency != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.currency)
        if (value.location != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.location)
        if (value.ending_before != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.ending_before)
        if (value.starting_after != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.starting_after)
        if (value.limit != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 1, value.limit)
      }

      // Every field starts as null and stays null if its tag never appears; if a tag repeats, the
      // last value read wins.
      override fun decode(reader: ProtoReader): ListTerminalPricesRequest {
        var limit: Int? = null
        var starting_after: String? = null
        var ending_before: String? = null
        var location: String? = null
        var currency: String? = null
        // forEachTag collects the bytes of every tag passed to readUnknownField and returns them,
        // and those bytes become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> limit = ProtoAdapter.INT32_VALUE.decode(reader)
            2 -> starting_after = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> ending_before = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> location = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> currency = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListTerminalPricesRequest(
          limit = limit,
          starting_after = starting_after,
          ending_before = ending_before,
          location = location,
          currency = currency,
          unknownFields = unknownFields
        )
      }

      // Runs each non-null value through its wrapper adapter's redact and always drops the unknown
      // bytes, because their contents cannot be inspected field by field.
      override fun redact(value: ListTerminalPricesRequest): ListTerminalPricesRequest =
          value.copy(
        limit = value.limit?.let(ProtoAdapter.INT32_VALUE::redact),
        starting_after = value.starting_after?.let(ProtoAdapter.STRING_VALUE::redact),
        ending_before = value.ending_before?.let(ProtoAdapter.STRING_VALUE::redact),
        location = value.location?.let(ProtoAdapter.STRING_VALUE::redact),
        currency = value.currency?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets callers set fields in a lambda on a fresh Builder, which is then built at once.
     */
    inline fun build(body: Builder.() -> Unit): ListTerminalPricesRequest =
        Builder().apply(body).build()
  }
}
