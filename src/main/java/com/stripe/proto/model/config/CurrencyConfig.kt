/*
 * CurrencyConfig is an immutable proto3 message that carries a currency string and three
 * contactless limit strings, plus any unknown field bytes read from the wire. Callers build
 * instances through the constructor, the Builder, the `build` lambda helper or `copy`. The
 * companion ADAPTER turns instances into bytes and back. It skips every field that holds an empty
 * string and keeps unknown tags so they are written out again. Equality and hashing cover all four
 * strings and the unknown bytes, and the hash is computed once and then cached.
 */
package com.stripe.proto.model.config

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
 * Message type that contains the contactless transaction limits
 * for a single currency.
 */
class CurrencyConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val currency: String = "",
  contactless_floor_limit: String = "",
  contactless_transaction_limit: String = "",
  contactless_cvm_required_limit: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CurrencyConfig, CurrencyConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Unlike `currency`, the three limit fields take their value from a same-named constructor
   * parameter. OMIT_IDENTITY matches the adapter below, which never writes a field whose value is
   * the empty string.
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contactlessFloorLimit",
    schemaIndex = 1,
  )
  @JvmField
  val contactless_floor_limit: String = contactless_floor_limit

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contactlessTransactionLimit",
    schemaIndex = 2,
  )
  @JvmField
  val contactless_transaction_limit: String = contactless_transaction_limit

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contactlessCvmRequiredLimit",
    schemaIndex = 3,
  )
  @JvmField
  val contactless_cvm_required_limit: String = contactless_cvm_required_limit

  /**
   * Copies all four fields and the unknown bytes, so calling build() on the unchanged builder
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.currency = currency
    builder.contactless_floor_limit = contactless_floor_limit
    builder.contactless_transaction_limit = contactless_transaction_limit
    builder.contactless_cvm_required_limit = contactless_cvm_required_limit
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are part of equality. Two messages with the same four strings but different
   * unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CurrencyConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (currency != other.currency) return false
    if (contactless_floor_limit != other.contactless_floor_limit) return false
    if (contactless_transaction_limit != other.contactless_transaction_limit) return false
    if (contactless_cvm_required_limit != other.contactless_cvm_required_limit) return false
    return true
  }

  override fun hashCode(): Int {
    // `hashCode` is a cache field inherited from Message, and 0 means not yet computed. A result
    // that really is 0 is therefore recomputed on every call, which gives the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so swapping two field values usually changes the
      // hash. For example, accumulators a and b give (a*37+b), not (b*37+a).
      result = result * 37 + currency.hashCode()
      result = result * 37 + contactless_floor_limit.hashCode()
      result = result * 37 + contactless_transaction_limit.hashCode()
      result = result * 37 + contactless_cvm_required_limit.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Unknown fields are left out of the text. The output looks like CurrencyConfig{currency=…,
   * contactless_floor_limit=…, contactless_transaction_limit=…, contactless_cvm_required_limit=…},
   * with each value passed through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """currency=${sanitize(currency)}"""
    result += """contactless_floor_limit=${sanitize(contactless_floor_limit)}"""
    result += """contactless_transaction_limit=${sanitize(contactless_transaction_limit)}"""
    result += """contactless_cvm_required_limit=${sanitize(contactless_cvm_required_limit)}"""
    return result.joinToString(prefix = "CurrencyConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(currency = x) changes only the currency.
   * redact below relies on this to clear just the unknown bytes.
   */
  fun copy(
    currency: String = this.currency,
    contactless_floor_limit: String = this.contactless_floor_limit,
    contactless_transaction_limit: String = this.contactless_transaction_limit,
    contactless_cvm_required_limit: String = this.contactless_cvm_required_limit,
    unknownFields: ByteString = this.unknownFields,
  ): CurrencyConfig = CurrencyConfig(currency, contactless_floor_limit,
      contactless_transaction_limit, contactless_cvm_required_limit, unknownFields)

  /**
   * Every field starts as the empty string, so a field that is never set encodes the same as an
   * absent proto3 field.
   */
  class Builder : Message.Builder<CurrencyConfig, Builder>() {
    @JvmField
    var currency: String = ""

    @JvmField
    var contactless_floor_limit: String = ""

    @JvmField
    var contactless_transaction_limit: String = ""

    @JvmField
    var contactless_cvm_required_limit: String = ""

    fun currency(currency: String): Builder {
      this.currency = currency
      return this
    }

    fun contactless_floor_limit(contactless_floor_limit: String): Builder {
      this.contactless_floor_limit = contactless_floor_limit
      return this
    }

    fun contactless_transaction_limit(contactless_transaction_limit: String): Builder {
      this.contactless_transaction_limit = contactless_transaction_limit
      return this
    }

    fun contactless_cvm_required_limit(contactless_cvm_required_limit: String): Builder {
      this.contactless_cvm_required_limit = contactless_cvm_required_limit
      return this
    }

    // buildUnknownFields returns the bytes gathered through addUnknownFields, for example those
    // copied in by newBuilder.
    override fun build(): CurrencyConfig {
      return CurrencyConfig(
        currency = currency,
        contactless_floor_limit = contactless_floor_limit,
        contactless_transaction_limit = contactless_transaction_limit,
        contactless_cvm_required_limit = contactless_cvm_required_limit,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * A length-delimited proto3 adapter registered under the type URL and proto path given here.
     * All encode, decode and size calls for this message go through it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CurrencyConfig> = object : ProtoAdapter<CurrencyConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      CurrencyConfig::class, 
      "type.googleapis.com/com.stripe.proto.model.config.CurrencyConfig", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/vector_config.proto"
    ) {
      // Starts from the raw unknown byte count and adds the tagged size of each non-empty string.
      // A message with all fields empty and no unknown bytes has size 0.
      override fun encodedSize(value: CurrencyConfig): Int {
        var size = value.unknownFields.size
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.currency)
        if (value.contactless_floor_limit != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.contactless_floor_limit)
        if (value.contactless_transaction_limit != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.contactless_transaction_limit)
        if (value.contactless_cvm_required_limit != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.contactless_cvm_required_limit)
        return size
      }

      // Writes the fields in ascending tag order (1 to 4), then the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, value: CurrencyConfig) {
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency)
        if (value.contactless_floor_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.contactless_floor_limit)
        if (value.contactless_transaction_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.contactless_transaction_limit)
        if (value.contactless_cvm_required_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.contactless_cvm_required_limit)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output from the end backwards, so the steps run in the
      // opposite order. That way the final bytes match the forward writer: tag 1 comes first and
      // the unknown bytes come last.
      override fun encode(writer: ReverseProtoWriter, value: CurrencyConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.contactless_cvm_required_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.contactless_cvm_required_limit)
        if (value.contactless_transaction_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.contactless_transaction_limit)
        if (value.contactless_floor_limit != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.contactless_floor_limit)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency)
      }

      // Each local starts at the proto3 default, so a tag missing from the input leaves that field
      // as the empty string.
      override fun decode(reader: ProtoReader): CurrencyConfig {
        var currency: String = ""
        var contactless_floor_limit: String = ""
        var contactless_transaction_limit: String = ""
        var contactless_cvm_required_limit: String = ""
        // forEachTag collects whatever readUnknownField consumes and returns it as the unknown
        // bytes. If a known tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> currency = ProtoAdapter.STRING.decode(reader)
            2 -> contactless_floor_limit = ProtoAdapter.STRING.decode(reader)
            3 -> contactless_transaction_limit = ProtoAdapter.STRING.decode(reader)
            4 -> contactless_cvm_required_limit = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CurrencyConfig(
          currency = currency,
          contactless_floor_limit = contactless_floor_limit,
          contactless_transaction_limit = contactless_transaction_limit,
          contactless_cvm_required_limit = contactless_cvm_required_limit,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed. The currency and limit strings pass through unchanged.
      override fun redact(value: CurrencyConfig): CurrencyConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder and then builds it, so any field the lambda does not
     * assign stays as the empty string.
     */
    inline fun build(body: Builder.() -> Unit) = Builder().apply(body).build()
  }
}
