/*
 * An immutable proto3 message for activating a gift card, carrying an amount, a currency, a card
 * brand, an on-behalf-of string and an optional cancellation flag. ADAPTER turns it into wire
 * bytes and back. Decoding reads each tag into local variables and then calls the constructor
 * once. Encoding writes a field only when it differs from its default, and bytes for tags the
 * class does not know travel in unknownFields through decode, copy, the Builder and re-encoding.
 * Builder and copy are the ways to get a changed instance, since every field is a val.
 */
package com.stripe.proto.event_channel.pub.message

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
 * The four OMIT_IDENTITY fields are left out of the encoding when they hold their defaults (0,
 * empty string, GIFT_CARD_BRAND_INVALID), so a decoder cannot tell a default from an absent field.
 * enable_customer_cancellation uses the BOOL_VALUE wrapper type, so null (absent) stays distinct
 * from an explicit false.
 */
class ActivateGiftCardPayload(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val amount: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val currency: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.event_channel.pub.message.GiftCardBrand#ADAPTER",
    jsonName = "giftCardBrand",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "onBehalfOf",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val on_behalf_of: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "enableCustomerCancellation",
    schemaIndex = 4,
  )
  @JvmField
  val enable_customer_cancellation: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivateGiftCardPayload, ActivateGiftCardPayload.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown bytes, so building the returned Builder unchanged yields a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.amount = amount
    builder.currency = currency
    builder.gift_card_brand = gift_card_brand
    builder.on_behalf_of = on_behalf_of
    builder.enable_customer_cancellation = enable_customer_cancellation
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two payloads with the same known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivateGiftCardPayload) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (gift_card_brand != other.gift_card_brand) return false
    if (on_behalf_of != other.on_behalf_of) return false
    if (enable_customer_cancellation != other.enable_customer_cancellation) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
   * message whose real hash is 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + gift_card_brand.hashCode()
      result = result * 37 + on_behalf_of.hashCode()
      // A null flag contributes 0, just as a missing value would.
      result = result * 37 + (enable_customer_cancellation?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """amount=$amount"""
    // The string fields go through sanitize, while the number and the enum are printed as they
    // are.
    result += """currency=${sanitize(currency)}"""
    result += """gift_card_brand=$gift_card_brand"""
    result += """on_behalf_of=${sanitize(on_behalf_of)}"""
    // An unset flag is left out of the text entirely, so the output shows whether it was null or
    // false.
    if (enable_customer_cancellation != null) result +=
        """enable_customer_cancellation=${enable_customer_cancellation}"""
    return result.joinToString(prefix = "ActivateGiftCardPayload{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each parameter defaults to this instance's value, so copy(amount = 500L) changes only the
   * amount and keeps the unknown bytes.
   */
  fun copy(
    amount: Long = this.amount,
    currency: String = this.currency,
    gift_card_brand: GiftCardBrand = this.gift_card_brand,
    on_behalf_of: String = this.on_behalf_of,
    enable_customer_cancellation: Boolean? = this.enable_customer_cancellation,
    unknownFields: ByteString = this.unknownFields,
  ): ActivateGiftCardPayload = ActivateGiftCardPayload(amount, currency, gift_card_brand,
      on_behalf_of, enable_customer_cancellation, unknownFields)

  /**
   * A mutable counterpart with the same defaults as the constructor. Each setter returns the
   * Builder so calls can be chained.
   */
  class Builder : Message.Builder<ActivateGiftCardPayload, Builder>() {
    @JvmField
    var amount: Long = 0L

    @JvmField
    var currency: String = ""

    @JvmField
    var gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID

    @JvmField
    var on_behalf_of: String = ""

    @JvmField
    var enable_customer_cancellation: Boolean? = null

    fun amount(amount: Long): Builder {
      this.amount = amount
      return this
    }

    fun currency(currency: String): Builder {
      this.currency = currency
      return this
    }

    fun gift_card_brand(gift_card_brand: GiftCardBrand): Builder {
      this.gift_card_brand = gift_card_brand
      return this
    }

    fun on_behalf_of(on_behalf_of: String): Builder {
      this.on_behalf_of = on_behalf_of
      return this
    }

    fun enable_customer_cancellation(enable_customer_cancellation: Boolean?): Builder {
      this.enable_customer_cancellation = enable_customer_cancellation
      return this
    }

    // buildUnknownFields supplies whatever bytes were added through addUnknownFields, such as
    // those carried over by newBuilder.
    public override fun build(): ActivateGiftCardPayload = ActivateGiftCardPayload(
      amount,
      currency,
      gift_card_brand,
      on_behalf_of,
      enable_customer_cancellation,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Registered as LENGTH_DELIMITED with its type URL and proto3 syntax, which is how it appears
     * when nested in other messages.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ActivateGiftCardPayload> = object :
        ProtoAdapter<ActivateGiftCardPayload>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivateGiftCardPayload::class, 
      "type.googleapis.com/com.stripe.event_channel.pub.message.ActivateGiftCardPayload", 
      Syntax.PROTO_3, 
      null, 
      "uppsala/src/main/proto/com/stripe/event_channel/pub/message/commands.proto"
    ) {
      // This must apply the same skip conditions as both encode methods, or the length prefix
      // written for a nested message will not match its bytes. For example, amount = 5 adds 2
      // bytes (one key byte and one varint byte), while amount = -1 adds 11, because negative
      // int64 values take a 10-byte varint.
      override fun encodedSize(value: ActivateGiftCardPayload): Int {
        var size = value.unknownFields.size
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) size +=
            GiftCardBrand.ADAPTER.encodedSizeWithTag(4, value.gift_card_brand)
        if (value.on_behalf_of != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.on_behalf_of)
        if (value.enable_customer_cancellation != null) size +=
            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(6, value.enable_customer_cancellation)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: ActivateGiftCardPayload) {
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID)
            GiftCardBrand.ADAPTER.encodeWithTag(writer, 4, value.gift_card_brand)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.on_behalf_of)
        if (value.enable_customer_cancellation != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer,
            6, value.enable_customer_cancellation)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the end backwards. Emitting unknown fields first
      // and then tags 6 down to 1 therefore gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ActivateGiftCardPayload) {
        writer.writeBytes(value.unknownFields)
        if (value.enable_customer_cancellation != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 6, value.enable_customer_cancellation)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.on_behalf_of)
        if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID)
            GiftCardBrand.ADAPTER.encodeWithTag(writer, 4, value.gift_card_brand)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
      }

      // The locals start at the same defaults the encoder omits, so a field absent from the input
      // decodes to its default. If a tag repeats, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): ActivateGiftCardPayload {
        var amount: Long = 0L
        var currency: String = ""
        var gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID
        var on_behalf_of: String = ""
        var enable_customer_cancellation: Boolean? = null
        // forEachTag gathers the bytes of every tag routed to readUnknownField or addUnknownField
        // and returns them as the message's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when(tag) { 
            1 -> amount = ProtoAdapter.INT64.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            // An enum number with no GiftCardBrand constant leaves gift_card_brand at
            // GIFT_CARD_BRAND_INVALID. The raw number goes into unknownFields instead, so
            // re-encoding still writes it under tag 4.
            4 -> try {
                gift_card_brand = GiftCardBrand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unknown enum values are kept as unknown varint fields
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
            6 -> enable_customer_cancellation = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivateGiftCardPayload(
          amount = amount,
          currency = currency,
          gift_card_brand = gift_card_brand,
          on_behalf_of = on_behalf_of,
          enable_customer_cancellation = enable_customer_cancellation,
          unknownFields = unknownFields
        )
      }

      // Only the wrapped flag is passed through redact, and the unknown bytes are dropped. amount,
      // currency, brand and on_behalf_of come out unchanged.
      override fun redact(`value`: ActivateGiftCardPayload): ActivateGiftCardPayload = value.copy(
        enable_customer_cancellation = value.enable_customer_cancellation?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body against a fresh Builder and builds it, so any field the lambda does not set keeps
     * its default.
     */
    fun build(body: Builder.() -> Unit): ActivateGiftCardPayload = Builder().apply(body).build()
  }
}
