/*
 * Swish is an immutable protobuf message with six optional string fields, each carried as a string
 * wrapper value, plus a Builder for step-by-step construction and a companion ADAPTER that handles
 * the wire format. Decoding reads tags into locals and builds one instance; encoding writes the
 * same tags back along with any preserved unknown bytes. newBuilder and build carry every field,
 * including unknown fields, so a message survives a builder round trip unchanged. Fields 4 to 6
 * are marked redacted: toString masks them and ADAPTER.redact clears them.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable, and null means the tag was absent on the wire; unknownFields holds
 * bytes for tags this schema does not know, so re-encoding keeps them.
 */
class Swish(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    declaredName = "reader",
    schemaIndex = 0,
  )
  val reader_: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  val location: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "paymentReference",
    schemaIndex = 2,
  )
  val payment_reference: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "verifiedPhone",
    redacted = true,
    schemaIndex = 3,
  )
  val verified_phone: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "verifiedPhoneLast4",
    redacted = true,
    schemaIndex = 4,
  )
  val verified_phone_last4: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    redacted = true,
    schemaIndex = 5,
  )
  val fingerprint: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Swish, Swish.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all six fields and the unknown bytes, so calling build on the result gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reader_ = reader_
    builder.location = location
    builder.payment_reference = payment_reference
    builder.verified_phone = verified_phone
    builder.verified_phone_last4 = verified_phone_last4
    builder.fingerprint = fingerprint
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Swish) return false
    // Unknown bytes are compared as well, so two messages with the same known fields but different
    // unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (reader_ != other.reader_) return false
    if (location != other.location) return false
    if (payment_reference != other.payment_reference) return false
    if (verified_phone != other.verified_phone) return false
    if (verified_phone_last4 != other.verified_phone_last4) return false
    if (fingerprint != other.fingerprint) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means "not computed yet"; a hash
    // that really works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0 through Kotlin's nullable hashCode, so the running value is
      // just multiplied by 37 at that step.
      result = result * 37 + reader_.hashCode()
      result = result * 37 + location.hashCode()
      result = result * 37 + payment_reference.hashCode()
      result = result * 37 + verified_phone.hashCode()
      result = result * 37 + verified_phone_last4.hashCode()
      result = result * 37 + fingerprint.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, and set redacted fields show only a mask; location "X" with
   * fingerprint set prints Swish{location=X, fingerprint=██}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reader_ != null) result += """reader_=$reader_"""
    if (location != null) result += """location=$location"""
    if (payment_reference != null) result += """payment_reference=$payment_reference"""
    if (verified_phone != null) result += """verified_phone=██"""
    if (verified_phone_last4 != null) result += """verified_phone_last4=██"""
    if (fingerprint != null) result += """fingerprint=██"""
    return result.joinToString(prefix = "Swish{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument that is not passed keeps this message's value, including the unknown bytes.
   */
  fun copy(
    reader_: String? = this.reader_,
    location: String? = this.location,
    payment_reference: String? = this.payment_reference,
    verified_phone: String? = this.verified_phone,
    verified_phone_last4: String? = this.verified_phone_last4,
    fingerprint: String? = this.fingerprint,
    unknownFields: ByteString = this.unknownFields
  ): Swish = Swish(reader_, location, payment_reference, verified_phone, verified_phone_last4,
      fingerprint, unknownFields)

  /**
   * A mutable counterpart of Swish; the public fields and the chained setters write the same
   * slots.
   */
  class Builder : Message.Builder<Swish, Builder>() {
    @JvmField
    var reader_: String? = null

    @JvmField
    var location: String? = null

    @JvmField
    var payment_reference: String? = null

    @JvmField
    var verified_phone: String? = null

    @JvmField
    var verified_phone_last4: String? = null

    @JvmField
    var fingerprint: String? = null

    fun reader_(reader_: String?): Builder {
      this.reader_ = reader_
      return this
    }

    fun location(location: String?): Builder {
      this.location = location
      return this
    }

    fun payment_reference(payment_reference: String?): Builder {
      this.payment_reference = payment_reference
      return this
    }

    fun verified_phone(verified_phone: String?): Builder {
      this.verified_phone = verified_phone
      return this
    }

    fun verified_phone_last4(verified_phone_last4: String?): Builder {
      this.verified_phone_last4 = verified_phone_last4
      return this
    }

    fun fingerprint(fingerprint: String?): Builder {
      this.fingerprint = fingerprint
      return this
    }

    // buildUnknownFields returns whatever addUnknownFields collected, which newBuilder supplies.
    override fun build(): Swish = Swish(reader_, location, payment_reference, verified_phone,
        verified_phone_last4, fingerprint, buildUnknownFields())
  }

  companion object {
    /**
     * Shared codec for Swish, encoded as a length-delimited proto3 message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Swish> = object : ProtoAdapter<Swish>(
      FieldEncoding.LENGTH_DELIMITED, 
      Swish::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.Swish",
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      override fun encodedSize(value: Swish): Int {
        // encodedSizeWithTag gives 0 for a null value, so absent fields add nothing and an empty
        // message is just its unknown bytes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.reader_)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.location)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.payment_reference)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.verified_phone)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.verified_phone_last4)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.fingerprint)
        return size
      }

      // Writes the known tags in ascending order and then appends the unknown bytes.
      override fun encode(writer: ProtoWriter, value: Swish) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.payment_reference)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.verified_phone)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.verified_phone_last4)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.fingerprint)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the calls run in the opposite order
      // to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Swish) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.fingerprint)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.verified_phone_last4)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.verified_phone)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.payment_reference)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.location)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.reader_)
      }

      override fun decode(reader: ProtoReader): Swish {
        var reader_: String? = null
        var location: String? = null
        var payment_reference: String? = null
        var verified_phone: String? = null
        var verified_phone_last4: String? = null
        var fingerprint: String? = null
        // forEachTag visits each tag in stream order and returns the unknown-tag bytes as a
        // ByteString; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reader_ = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> location = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> payment_reference = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> verified_phone = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> verified_phone_last4 = ProtoAdapter.STRING_VALUE.decode(reader)
            6 -> fingerprint = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Swish(
          reader_ = reader_,
          location = location,
          payment_reference = payment_reference,
          verified_phone = verified_phone,
          verified_phone_last4 = verified_phone_last4,
          fingerprint = fingerprint,
          unknownFields = unknownFields
        )
      }

      // The non-redacted strings pass through the wrapper adapter's redact, the three redacted
      // fields become null, and unknown bytes are discarded, since their contents are not known.
      override fun redact(value: Swish): Swish = value.copy(
        reader_ = value.reader_?.let(ProtoAdapter.STRING_VALUE::redact),
        location = value.location?.let(ProtoAdapter.STRING_VALUE::redact),
        payment_reference = value.payment_reference?.let(ProtoAdapter.STRING_VALUE::redact),
        verified_phone = null,
        verified_phone_last4 = null,
        fingerprint = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization id for the class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda against a fresh Builder and then builds it; for example, build { location =
     * "X" } yields a Swish with only location set.
     */
    inline fun build(body: Builder.() -> Unit): Swish = Builder().apply(body).build()
  }
}
